/*
 * Wraps ImageView so that a finished-drawing listener can be stored on the view. The drawing
 * itself is left to ImageView and is only made synchronized.
 */
package com.appspot.swisscodemonkeys.effects;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An {@link ImageView} that accepts an {@link OnFinishedDrawingListener}.
 */
public class AnimatableImageView extends ImageView {

    private static final String TAG = AnimatableImageView.class.getSimpleName();

    private OnFinishedDrawingListener listener;

    public AnimatableImageView(Context context) {
        super(context);
    }

    public AnimatableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatableImageView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Drawing holds this view's monitor, so it cannot run at the same time as other code
     * synchronized on the same view instance.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setOnFinishedDrawingListener(OnFinishedDrawingListener finishable) {
        listener = finishable;
    }
}
