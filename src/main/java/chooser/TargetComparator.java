package chooser;

import java.util.Comparator;

final class TargetComparator implements Comparator {
    final TargetSorter sorter;
    
    TargetComparator(TargetSorter sorter) {
        this.sorter = sorter;
    }
    
    @Override
    public final int compare(Object a, Object b) {
        ScoredTarget sa = (ScoredTarget) a;
        ScoredTarget sb = (ScoredTarget) b;
        
        int score = sa.score - sb.score;
        if (score != 0) {
            return -score;
        }
        
        int label = sa.labelFor(sorter.activity).compareTo(sb.labelFor(sorter.activity));
        return label;
    }
    
}
