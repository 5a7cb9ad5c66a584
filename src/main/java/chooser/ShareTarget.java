package chooser;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** An entry of the share chooser. */
public interface ShareTarget {

    Drawable getIcon(Context context);

    /** The id handed to the share handlers; the package name for installed apps. */
    String getPackageName();

    String getSubtitle();

    String getLabel(Context context);

    TargetRank getRank();
}
