package chooser;

import android.content.Context;
import android.content.Intent;

/** Adjusts the outgoing intent for a picked target. */
public interface ShareHandler {

    /** Returns true when the pick is fully handled and no activity is to be started. */
    boolean handle(Context context, String targetId, Intent input, Intent output);
}
