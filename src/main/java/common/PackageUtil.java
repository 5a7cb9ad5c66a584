/*
 * Reports whether a package is installed by asking the package manager for its info with the given
 * flags; NameNotFoundException means it is absent.
 */
package common;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtil {
    private PackageUtil() {
    }

    public static boolean isInstalled(Context context, String packageName, int flags) {
        try {
            context.getPackageManager().getPackageInfo(packageName, flags);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
