/*
 * Orders scored targets by descending score and breaks ties by comparing their labels, which are
 * resolved through the sorter's activity.
 */
package chooser;

import java.util.Comparator;

final class TargetComparator implements Comparator<ScoredTarget> {
    final TargetSorter sorter;
    
    TargetComparator(TargetSorter sorter) {
        this.sorter = sorter;
    }
    
    @Override
    public final int compare(ScoredTarget sa, ScoredTarget sb) {
        // Example: scores 5 and 2 give 3, which is negated to -3, so the target scoring 5 sorts
        // first.
        int score = sa.score - sb.score;
        if (score != 0) {
            return -score;
        }
        
        return sa.labelFor(sorter.activity).compareTo(sb.labelFor(sorter.activity));
    }
    
}
