package common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

/** The app-wide context of ad requests and the lookup of ad settings. */
public class AdRequestContext {
    /**
     * Created once per process, lazily, under the lock of getInstance.
     */
    private static AdRequestContext instance;

    /** True in a debuggable build: misuse of the ad APIs then fails loudly. */
    public boolean debuggable;

    private AdRequestContext(Context context) {
        // Read once, from the first context passed in.
        debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static synchronized AdRequestContext getInstance(Context context) {
        if (instance == null) {
            instance = new AdRequestContext(context);
        }
        return instance;
    }

    /** The value stored in the default preferences, else the manifest meta-data; null if neither has it. */
    public static String getSetting(Context context, String key) {
        // The preferences win; the manifest is consulted only when no preference is stored.
        String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        if (value == null) {
            try {
                Bundle meta = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                // metaData is null when the manifest declares no meta-data at all.
                if (meta != null) {
                    value = meta.getString(key);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be found counts as having no setting.
                value = null;
            }
        }
        return value;
    }

    /** This app's id as a referral source. */
    public static String getSource(Context context) {
        return context.getPackageName();
    }
}
