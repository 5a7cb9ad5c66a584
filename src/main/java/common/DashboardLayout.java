/*
 * Lays out visible children in an evenly spaced grid, with every cell sized from the largest
 * child. onMeasure records the largest child width and height and forces every child to that size.
 * onLayout then tries column counts from one upward and keeps the one whose horizontal and
 * vertical gaps are closest, so it depends on onMeasure having run first.
 */
package common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class DashboardLayout extends ViewGroup {
    
    public DashboardLayout(Context context) {
        super(context, null);
    }
    
    public DashboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
    
    public DashboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int childCount = getChildCount();
        
        int actualChildCount = 0;
        for (int i = 0; i < childCount; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE) {
                actualChildCount++;
            }
        }
        // With no visible children nothing is laid out; this also keeps bestRows from being zero
        // in the cell-height division below.
        if (actualChildCount == 0) {
            return;
        }

        int bestCols = 1;
        int bestRows = actualChildCount;
        int bestScore = Integer.MAX_VALUE;

        // pick the column count whose horizontal and vertical spacing are closest
        int candidateCols = 1;
        while (true) {
            // Ceiling division: 7 children in 3 columns give 1 + 6/3 = 3 rows.
            int candidateRows = 1 + (actualChildCount - 1) / candidateCols;
            int hSpace = (width - maxChildWidth * candidateCols) / (candidateCols + 1);
            int vSpace = (height - maxChildHeight * candidateRows) / (candidateRows + 1);
            
            int score = Math.abs(hSpace - vSpace);
            // Grids with empty cells have their score multiplied by ten, so a full grid wins
            // unless its spacing is much worse.
            if (candidateRows * candidateCols != actualChildCount) {
                score *= 10;
            }
            
            // The search stops at the first column count that does not improve the score. Example:
            // width 300, height 200, 80x60 children, 4 visible. One column scores 118, two columns
            // give gaps 46 and 26 for a score of 20, and three columns score 11 times 10 = 110, so
            // the loop breaks with a 2x2 grid.
            if (score < bestScore) {
                bestCols = candidateCols;
                bestRows = candidateRows;
                bestScore = score;
            }
            else {
                break;
            }
            
            if (candidateRows == 1) break;
            candidateCols++;
        }
        
        // A negative gap means the children do not fit. Clamping it to zero makes the cells split
        // the available space evenly instead.
        int hSpace = Math.max(0, (width - maxChildWidth * bestCols) / (bestCols + 1));
        int vSpace = Math.max(0, (height - maxChildHeight * bestRows) / (bestRows + 1));
        
        int cellWidth = (width - (bestCols + 1) * hSpace) / bestCols;
        int cellHeight = (height - (bestRows + 1) * vSpace) / bestRows;
        
        int cellNumber = 0;
        for (int i = 0; i < childCount; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            
            int cellRow = cellNumber / bestCols;
            int cellCol = cellNumber % bestCols;
            
            int cl = cellCol * cellWidth + (cellCol + 1) * hSpace;
            int ct = cellRow * cellHeight + (cellRow + 1) * vSpace;
            // With no gap, the last column or row stretches to the edge and takes up the remainder
            // lost in the integer division for the cell size.
            int cr = (hSpace == 0 && cellCol == bestCols - 1) ? width : cl + cellWidth;
            int cb = (vSpace == 0 && cellRow == bestRows - 1) ? height : ct + cellHeight;
            
            c.layout(cl, ct, cr, cb);
            cellNumber++;
        }
    }
    
    private int maxChildWidth = 0;
    private int maxChildHeight = 0;
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        maxChildWidth = 0;
        maxChildHeight = 0;
        
        // First pass: each child measures freely, up to the parent's size, to find the largest
        // width and height.
        int cbw = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        int cbh = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE) {
                c.measure(cbw, cbh);
                maxChildWidth = Math.max(maxChildWidth, c.getMeasuredWidth());
                maxChildHeight = Math.max(maxChildHeight, c.getMeasuredHeight());
            }
        }
        
        // Second pass: every visible child is forced to exactly the largest size, so all cells
        // match.
        cbw = MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.EXACTLY);
        cbh = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < childCount; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE) {
                c.measure(cbw, cbh);
            }
        }

        int width = resolveSize(maxChildWidth, widthMeasureSpec);
        int height = resolveSize(maxChildHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
    
}
