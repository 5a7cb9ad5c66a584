package common;

public interface OnSizeChangedListener {
    /**
     * Receives the new width first, then the height.
     */
    void onSizeChanged(int width, int height);
}
