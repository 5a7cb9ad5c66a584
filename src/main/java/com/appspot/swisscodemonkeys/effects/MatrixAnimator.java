package com.appspot.swisscodemonkeys.effects;

import android.graphics.Matrix;

/**
 * An animator that can be used to update a matrix such as an image view canvas
 * matrix.
 * <p>
 * The matrix animation expects the {@link #startValues} and {@link #endValues}
 * parameters to contain the x and y translation for the matrix.
 */
public class MatrixAnimator extends TimedAnimator {
    protected static final String TAG = MatrixAnimator.class.getSimpleName();

    /**
     * The start scaling of {@link #matrix}.
     */
    public float startScale;

    /**
     * The end scaling of {@link #matrix}.
     */
    public float endScale;

    /**
     * The start values of {@link #matrix}.
     */
    public float[] startValues;

    /**
     * The end values of {@link #matrix}.
     */
    public float[] endValues;

    /**
     * The initial state of {@link #matrix}.
     */
    private final Matrix startMatrix;

    /**
     * The matrix instance to apply the animation to.
     */
    private final Matrix matrix;

    public MatrixAnimator(Matrix matrix) {
        super();
        this.matrix = matrix;
        startMatrix = new Matrix();
        // Snapshot taken once here; later outside changes to the matrix are not picked up.
        startMatrix.set(matrix);
    }

    @Override
    protected final void applyFraction(float value) {
        matrix.set(startMatrix);
        
        // Adjust scaling.
        float scale = startScale + (endScale - startScale) * value;
        // Linear interpolation; startValues and endValues need at least two entries. Start 0, end
        // 100, value 0.25 gives 25.
        float x = startValues[0] + (endValues[0] - startValues[0]) * value;
        float y = startValues[1] + (endValues[1] - startValues[1]) * value;
        matrix.setScale(scale, scale);
        // Translation is applied after scaling, so x and y are not scaled.
        matrix.postTranslate(x, y);
    }
}
