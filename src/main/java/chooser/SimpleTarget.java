/*
 * A share target built from a package name, a label string resource and a rank. It always shows
 * the platform's gallery menu icon and never has a subtitle.
 */
package chooser;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public final class SimpleTarget implements ShareTarget, Serializable {
    
    private final int iconRes;
    private final String packageName;
    private final String label;
    private final int labelRes;
    private final TargetRank rank;
    
    public SimpleTarget(String packageName, int labelRes, TargetRank rank) {
        this.packageName = packageName;
        // The only constructor leaves label null, so getLabel always resolves labelRes through the
        // given context.
        this.label = null;
        this.labelRes = labelRes;
        this.iconRes = android.R.drawable.ic_menu_gallery;
        this.rank = rank;
    }
    
    @Override
    public final Drawable getIcon(Context ctx) {
        return ctx.getResources().getDrawable(iconRes);
    }
    
    @Override
    public final String getPackageName() {
        return packageName;
    }
    
    @Override
    public final String getSubtitle() {
        return null;
    }
    
    @Override
    public final String getLabel(Context ctx) {
        // Resolving the label needs a Context, so the resource is looked up on each call rather
        // than stored.
        return (label != null) ? label : ctx.getString(labelRes);
    }
    
    @Override
    public final TargetRank getRank() {
        return rank;
    }
}
