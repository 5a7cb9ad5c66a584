/*
 * Pairs a share target with a ranking score: the history score the caller passes in, plus the
 * bonus from TargetSorter's fixed table when the target's package is listed there.
 */
package chooser;

import android.content.Context;

final class ScoredTarget {
    final ShareTarget target;
    int score = 0;
    
    ScoredTarget(ShareTarget target, int historyScore) {
        this.target = target;
        Integer importance = TargetSorter.preferredPackages.get(target.getPackageName());
        score = (importance != null) ? historyScore + importance.intValue() : historyScore;
    }
    
    final String labelFor(Context context) {
        return target.getLabel(context);
    }
}
