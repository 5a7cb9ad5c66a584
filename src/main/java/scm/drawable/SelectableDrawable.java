/*
 * Builds a state list in which the pressed and focused states draw the normal drawable under a
 * HIGHLIGHT_COLOR layer, and the fallback state draws it plain. createWithShadow stacks that list
 * on top of a shadow layer.
 */
package scm.drawable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

/** A background that is lightened while it is pressed or focused. */
public class SelectableDrawable extends StateListDrawable {
    static final int HIGHLIGHT_COLOR = 0x50FFFFFF;

    public static SelectableDrawable create(Context context, Drawable normal) {
        SelectableDrawable d = new SelectableDrawable();
        Drawable highlighted = new LayerDrawable(new Drawable[] { normal, new ColorDrawable(HIGHLIGHT_COLOR) });
        d.addState(new int[] { android.R.attr.state_pressed }, highlighted);
        d.addState(new int[] { android.R.attr.state_focused }, highlighted);
        // The empty state set matches every state, and a state list uses the first matching entry,
        // so this entry must be added last.
        d.addState(new int[0], normal);
        return d;
    }

    /** The same, drawn over a shadow. */
    public static Drawable createWithShadow(Context context, Drawable normal, Drawable shadow) {
        return new LayerDrawable(new Drawable[] { shadow, create(context, normal) });
    }
}
