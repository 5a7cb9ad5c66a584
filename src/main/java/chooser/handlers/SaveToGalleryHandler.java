/*
 * Handles the save_to_gallery target by showing a long toast notice and returning true. For any
 * other target it does nothing and returns false.
 */
package chooser.handlers;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import chooser.ShareHandler;

public final class SaveToGalleryHandler implements ShareHandler {
    
    @Override
    public final boolean handle(Context context, String targetId, Intent input, Intent output) {
        if (targetId.equals("save_to_gallery")) {
            Toast.makeText(context, context.getString(scm.R.string.save_to_gallery_notice), Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }
    
}
