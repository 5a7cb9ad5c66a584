package appbrain.internal;

import android.content.Context;
import android.view.View;

/**
 * Base class for ad templates. fullWidth is false unless a subclass passes true.
 */
public abstract class AdTemplate {
  final boolean fullWidth;

  protected AdTemplate() {
    this(false);
  }

  protected AdTemplate(boolean fullWidth) {
    this.fullWidth = fullWidth;
  }

  protected abstract View createView(Context context, TemplateConfig config);
}
