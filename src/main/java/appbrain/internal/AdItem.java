/*
 * Holds one ad's title, its button label and the click listener that AdViewBuilder puts on its
 * button, each set once in the constructor.
 */
package appbrain.internal;

import android.view.View;

public final class AdItem {
  public final String title;
  public final String buttonText;
  public final View.OnClickListener clickListener;

  public AdItem(String title, String buttonText, View.OnClickListener clickListener) {
    this.title = title;
    this.buttonText = buttonText;
    this.clickListener = clickListener;
  }
}
