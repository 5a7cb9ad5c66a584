/*
 * An ImageView that passes each size change, after the default handling, to an optional
 * OnSizeChangedListener, giving it only the new width and height.
 */
package common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CompatImageView extends ImageView {
    public CompatImageView(Context c) { 
        super(c);
    }
    public CompatImageView(Context c, AttributeSet a) {
        super(c, a);
    }
    public CompatImageView(Context c, AttributeSet a, int d) { 
        super(c, a, d);
    }
 
    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) { 
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeListener != null) {
            sizeListener.onSizeChanged(w, h);
        }
    }
    
    /**
     * Null until setOnSizeChangedListener is called. Each call replaces the previous listener.
     */
    private OnSizeChangedListener sizeListener;
    
    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.sizeListener = listener;
    }
}
