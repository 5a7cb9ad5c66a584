package appbrain.internal;

import android.content.Context;
import android.view.View;

/**
 * Builds one ad item view, sized by the config's scale factor.
 */
public interface ItemViewFactory {
  View createView(Context context, ItemConfig config);
}
