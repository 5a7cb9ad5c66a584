/*
 * A TextView, one line by default, that shrinks its text size during measurement until the text
 * fits the offered width within maxLines and within the available height. The fitted size is found
 * by bisection between 8 dp and the base size, then cached against the width and text, so a
 * repeated measure with the same width and text skips the search. The base size is captured at
 * construction and on each setTextSize call. The fitted size is applied through super.setTextSize,
 * so it does not overwrite the base.
 */
package common;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.TypedValue;
import android.widget.TextView;

public class FontFitTextView extends TextView {
    
    /**
     * Kept in step with setMaxLines so the fitting search can read the line limit.
     */
    private int maxLines; 
    /**
     * The size the caller asked for, in pixels. Each search starts from this value, not from the
     * fitted size currently applied.
     */
    private float baseTextSize;
    
    public FontFitTextView(Context context) {
        super(context);
        initialize();
    }
    
    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }
    
    private void initialize() {
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        baseTextSize = getTextSize();
    }
    
    // true if the text at this size needs too many lines or is too high
    private static boolean overflows(float textSize, TextPaint paint, String text, int w, int h, int maxLines) {
        paint.setTextSize(textSize);
        // A new StaticLayout is built for each probe, so every search step costs a full text
        // layout.
        StaticLayout sl = new StaticLayout(text, paint, w, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        return sl.getLineCount() > maxLines || sl.getHeight() > h;
    }
    
    /**
     * lastWidth starts at -1, which never equals a positive width, so the first measure with a
     * usable width always searches.
     */
    private int lastWidth = -1;
    private float lastFittedSize = -1;
    private String lastText = "";
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        float textSize = baseTextSize;
        
        int parentFixedWidth = MeasureSpec.getSize(widthMeasureSpec);
        // A width of 0 skips fitting and applies baseTextSize.
        if (parentFixedWidth > 0) {
            String text = getText().toString();
            if (parentFixedWidth == lastWidth && text.equals(lastText)) {
                textSize = lastFittedSize;
            }
            else {
                lastWidth = parentFixedWidth;
                lastText = text;
                
                // An UNSPECIFIED height leaves the limit at Integer.MAX_VALUE, so only the line
                // count constrains the fit.
                int parentFixedHeight = Integer.MAX_VALUE;
                int heightMode = MeasureSpec.getMode(heightMeasureSpec);
                if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) {
                    parentFixedHeight = MeasureSpec.getSize(heightMeasureSpec);
                }
                
                int targetWidth = parentFixedWidth -
                        (this.getCompoundPaddingLeft() + this.getCompoundPaddingRight() + 1);
                int targetHeight = parentFixedHeight -
                        (this.getCompoundPaddingTop() + this.getCompoundPaddingBottom() + 1);
    
                if (targetWidth > 0) {
                    text = getText().toString();
                    int maxLines = this.maxLines;
                    textSize = baseTextSize;
                    
                    // binary search
                    float bottom = DisplayUtil.dpToPx(8);
                    float top = textSize;
                    
                    TextPaint origPaint = this.getPaint();
                    Typeface typeface = this.getTypeface();
                    
                    Paint tempPaint = new Paint();
                    tempPaint.set(origPaint);
                    
                    TextPaint fitPaint = new TextPaint(tempPaint);
                    fitPaint.setTypeface(typeface);
                    
                    // The search runs only when the base size overflows; otherwise the base size
                    // is kept. In the loop, top always overflows and bottom is either 8 dp or a
                    // size that fit. The loop stops once they are within 0.5 px, and bottom is
                    // taken, so text still too big at 8 dp ends at 8 dp.
                    if (overflows(top, fitPaint, text, targetWidth, targetHeight, maxLines)) {
                        while (top - bottom > 0.5f) {
                            float mid = (bottom + top) / 2;
                            if (overflows(mid, fitPaint, text, targetWidth, targetHeight, maxLines)) {
                                top = mid;
                            }
                            else {
                                bottom = mid;
                            }
                        }
                        textSize = bottom;
                    }
                    // Sizes of 10 px and above are rounded down to whole pixels; smaller sizes
                    // keep their fraction.
                    if (textSize >= 10) {
                        textSize = FloatMath.floor(textSize);
                    }
                }
            
                lastFittedSize = textSize;
            }
        }
        
        // measure again only if the fitted size differs from the current one
        if (Math.abs(this.getTextSize() - textSize) > 0.1f) {
            // Goes through super so this class's setTextSize overrides do not replace baseTextSize
            // with the fitted size.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        this.maxLines = maxlines;
    }
    
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        baseTextSize = getTextSize();
    }
    
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        baseTextSize = getTextSize();
    }
}
