// Stand-in for the outside incentive (rewarded offers) ad service that grants the credits used to
// unlock effects one by one (UnlockManager). The real service can't be reached here: it has no offers
// to show and grants no credits unless a test's own call to grant() does.
package incentive;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class IncentiveService {

    private static final String PREFS = "incentive_service";
    private static final String KEY_CREDITS = "credits";

    private IncentiveService() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** All credits the service has granted to this user so far. */
    public static int getCredits(Context context) {
        return prefs(context).getInt(KEY_CREDITS, 0);
    }

    /** Grants credits, as the service does for a completed offer. */
    public static void grant(Context context, int credits) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(KEY_CREDITS, prefs.getInt(KEY_CREDITS, 0) + credits).commit();
    }

    /** Opens the offers; the stand-in has none. */
    public static void open(Activity activity) {
        Log.i("IncentiveService", "No incentive offers available");
    }
}
