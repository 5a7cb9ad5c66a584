/*
 * Lets the user pick one of five font families and broadcasts the choice as an integer id through
 * the local broadcast manager. typefaceForId maps ids 0 to 4 in the same order as FONT_NAMES, so
 * the two lists must stay aligned.
 */
package com.zalnonex.image.textoverlay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.appspot.swisscodemonkeys.R;

public class TypefaceDialog extends DialogFragment {
  public static final String TAG = TypefaceDialog.class.getName();
  /**
   * Built from the class name; receivers filter on this exact string.
   */
  public static final String ACTION_NEW_TYPEFACE = TAG + ".ACTION_NEW_TYPEFACE";
  private static final CharSequence[] FONT_NAMES = new CharSequence[]{
    "Sans-serif",
    "Sans-serif bold",
    "Serif",
    "Serif bold",
    "Monospace",
  };

  public static Typeface typefaceForId(int id) {
    Typeface typeFace;
    // Any id outside 1 to 4, including an absent extra read as 0, gives plain sans-serif.
    switch (id) {
      case 1:
        typeFace = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        break;
      case 2:
        typeFace = Typeface.SERIF;
        break;
      case 3:
        typeFace = Typeface.create(Typeface.SERIF, Typeface.BOLD);
        break;
      case 4:
        typeFace = Typeface.MONOSPACE;
        break;
      default:
        typeFace = Typeface.SANS_SERIF;
    }
    return typeFace;
  }

  public static void show(FragmentActivity activity) {
    // The tag lets the fragment manager find this dialog instance.
    new TypefaceDialog().show(activity.getSupportFragmentManager(), TAG);
  }

  // Broadcasts the chosen typeface id to the registered receivers
  void sendTypeface(int typefaceId) {
    Intent intent = new Intent(ACTION_NEW_TYPEFACE);
    intent.putExtra("TypefaceId", typefaceId);
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(R.string.typeface_dialog_title);
    builder.setItems(FONT_NAMES, new TypefaceDialogClickListener(this));
    AlertDialog dialog = builder.create();
    // Outside touches do not dismiss the dialog; the back key is not affected by this call.
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }
}
