/*
 * For one specific target package, this handler sets the outgoing text of a share to the input's
 * replacement_url extra. It does so only when the share is not an image and carries no stream, and
 * uses an empty string when the extra is absent. It returns false in every case.
 */
package chooser.handlers;

import android.content.Context;
import android.content.Intent;

import chooser.ShareHandler;

public final class FacebookTextHandler implements ShareHandler {
    
    @Override
    public final boolean handle(Context context, String targetId, Intent input, Intent output) {
        if (targetId.equals("com.facebook.katana")) {
            // For non-image shares without a stream, only the replacement URL is sent as text.
            if (output.getType() == null || !output.getType().startsWith("image/")) {
                if (!output.hasExtra(Intent.EXTRA_STREAM)) {
                    String facebookText = input.getStringExtra("replacement_url");
                    if (facebookText == null) {
                        facebookText = "";
                    }
                    output.putExtra(Intent.EXTRA_TEXT, facebookText);
                }
            }
        }
        return false;
    }
    
}
