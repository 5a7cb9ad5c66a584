/*
 * Wraps a ResolveInfo from the package manager as a share target. Icon and label load through the
 * caller's PackageManager, and the id is the activity's package name. It has no subtitle and its
 * rank is always NORMAL.
 */
package chooser;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/** An installed activity that takes the shared intent. */
final class ActivityTarget implements ShareTarget {

    /**
     * ShareActivity reads activityInfo from this field to build the explicit component it
     * launches.
     */
    final ResolveInfo info;

    ActivityTarget(ResolveInfo info) {
        this.info = info;
    }

    @Override
    public final Drawable getIcon(Context context) {
        return info.loadIcon(context.getPackageManager());
    }

    @Override
    public final String getPackageName() {
        return info.activityInfo.packageName;
    }

    @Override
    public final String getSubtitle() {
        return null;
    }

    @Override
    public final String getLabel(Context context) {
        return info.loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public final TargetRank getRank() {
        return TargetRank.NORMAL;
    }
}
