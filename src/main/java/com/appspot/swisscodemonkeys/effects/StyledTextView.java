/*
 * Applies a font file from the app's assets to a text view; the file is named by the custom
 * typeface attribute in layout XML. Views share loaded typefaces through a static cache of weak
 * references, so a font is loaded only once while anything still uses it.
 */
package com.appspot.swisscodemonkeys.effects;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * A {@link TextView} that allows applying custom typefaces from assets.
 */
public class StyledTextView extends TextView {

    /**
     * Both keys and values are held weakly, so an entry can vanish once its typeface or path
     * string is no longer referenced elsewhere. A miss simply reloads the font.
     */
    private static WeakHashMap<String, WeakReference<Typeface>> typefaceCache = new WeakHashMap<String, WeakReference<Typeface>>();

    public StyledTextView(Context context) {
        super(context);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public StyledTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet,
                com.appspot.swisscodemonkeys.R.styleable.StyledTextView);

        // Try to extract typeface information from custom attribute.
        setTypefaceFromAsset(context,
                attributes.getString(com.appspot.swisscodemonkeys.R.styleable.StyledTextView_typeface));

        attributes.recycle();
    }

    /**
     * Any failure while loading is logged and the view keeps its current typeface. The return
     * value reports whether loading succeeded.
     */
    private boolean setTypefaceFromAsset(Context context, String assetPath) {
        try {
            Typeface tf = getCachedTypeface(context, assetPath);
            setTypeface(tf);
            return true;
        } catch (Exception e) {
            Log.e("TextView",
                    "Could not get typeface: " + e.getMessage());
            return false;
        }
    }

    /**
     * Synchronized on the class, so two views asking for the same path at the same time load the
     * font only once.
     */
    private synchronized static Typeface getCachedTypeface(Context context,
            String assetPath) {
        WeakReference<Typeface> cached = typefaceCache.get(assetPath);
        Typeface typeface = cached == null ? null : cached.get();
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            typefaceCache.put(assetPath, new WeakReference<Typeface>(
                    typeface));
        }
        return typeface;
    }
}
