/*
 * Hosts the text overlay editor: it owns the overlay model, builds the renderer and view wiring in
 * onCreateView, and gives the listener and receiver classes a reference to itself so they can edit
 * the model and re-render. The renderer must exist before a bitmap change or a text change
 * arrives, since both call it. Picked colors and typefaces arrive as local broadcasts, received
 * only between onResume and onPause. Text, size, position and style survive recreation through the
 * saved-instance bundle, with the style packed as a serialized message.
 */
package com.zalnonex.image.textoverlay;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import colorpicker.ColorPickerDialogFragment;

import com.zalnonex.image.BaseBitmapFragment;
import com.zalnonex.image.BitmapStore;
import com.zalnonex.image.proto.FontFamily;
import com.zalnonex.image.proto.TextAlignment;
import com.zalnonex.image.proto.TextStyleBuilder;
import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.image.BitmapPool;

public class TextOverlayFragment extends BaseBitmapFragment {

  EditText textInput;
  /**
   * Created in onCreateView around the model and view; every render goes through it.
   */
  TextOverlayRenderer controller;
  TextOverlayModel overlay = new TextOverlayModel();
  /**
   * Registered in onResume and unregistered in onPause.
   */
  private final BroadcastReceiver actionReceiver = new ActionReceiver(this);

  public TextOverlayFragment() {
    // Id 0 selects sans-serif, the first entry of the typeface dialog.
    overlay.setTypeface(TypefaceDialog.typefaceForId(0));
  }

  public final void applyText() {
    // Does nothing for an empty text field or before a bitmap is set.
    if (textInput.length() > 0 && bitmap != null) {
      BitmapStore store = BitmapStore.getInstance();
      FragmentActivity activity = getActivity();
      TextOverlayRenderer renderer = controller;
      Bitmap source = renderer.model.getSourceBitmap();
      Bitmap result;
      if (source == null) {
        result = null;
      } else {
        // Draw the text onto a copy of the source bitmap at full scale
        result = BitmapPool.getInstance().copyBitmap(source);
        // Drawing at scale 1.0 renders the text at the bitmap's own size rather than at the
        // preview scale.
        renderer.draw(new Canvas(result), 1.0f);
      }
      // A null source reaches the store as a null result.
      store.setBitmap(activity, result);
      TextOverlayRenderModel o = controller.model;
      // Clearing the field runs the text watcher, which empties the overlay text and lines before
      // the next render.
      textInput.setText(null);
      // Moves the anchor down one line so the next text starts below the applied one; the line
      // height is divided by the renderer scale, so 30 at scale 0.5 shifts by 60.
      o.getPosition().y += controller.getLineHeight() / controller.scale;
      controller.render(false);
    }
  }

  @Override
  protected final void onBitmapChanged() {
    Bitmap b = this.bitmap;
    overlay.sourceBitmap = b;

    TextOverlayModel o = overlay;
    int w = b.getWidth();
    int h = b.getHeight();
    // The default layout applies only while no position is set, before any earlier bitmap or
    // restored state placed the text; an 800x600 bitmap centers it at (400, 300) with size 60.
    if (o.position == null) {
      o.setOffset((float) (w / 2), (float) (h / 2));
      o.style.align = Paint.Align.CENTER;
      o.textSize = h * 0.1f;
    }
    // Recomputed for every bitmap as 5% of its height, 30 for a height of 600; pinch scaling never
    // goes below it.
    o.minTextSize = h * 0.05f;

    controller.render(true);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.text_overlay_fragment, container, false);

    TextOverlayView imageView = (TextOverlayView) root.findViewById(R.id.text_overlay_view);

    // A null bundle means a fresh start with the model's defaults.
    if (null != savedInstanceState) {

      // Restore last state
      TextOverlayModel o = overlay;
      // getString gives null for an absent key; filling the field later turns that into "" through
      // the watcher.
      o.text = savedInstanceState.getString("TextOverlayText");
      o.textSize = savedInstanceState.getFloat("TextOverlayTextSize");
      o.setOffset(
          savedInstanceState.getFloat("TextOverlayPositionX"),
          savedInstanceState.getFloat("TextOverlayPositionY"));

      byte[] data = savedInstanceState.getByteArray("TextOverlayParameters");
      // Any failure while parsing or mapping is swallowed, leaving the style fields not yet
      // assigned at their defaults.
      try {
        com.zalnonex.image.proto.TextStyle ts = com.zalnonex.image.proto.TextStyle.parseFrom(data);

        TextStyle style = o.style;
        FontFamily font = ts.font;
        Typeface typeFace;
        // Maps the stored font back to a typeface; the two bold families use the shared TextStyle
        // constants, which the save path matches by equality.
        switch (font) {
          case DEFAULT:
            typeFace = Typeface.DEFAULT;
            break;
          case DEFAULT_BOLD:
            typeFace = Typeface.DEFAULT_BOLD;
            break;
          case MONOSPACE:
            typeFace = Typeface.MONOSPACE;
            break;
          case SANS_SERIF:
            typeFace = Typeface.SANS_SERIF;
            break;
          case SERIF:
            typeFace = Typeface.SERIF;
            break;
          case SANS_SERIF_BOLD:
            typeFace = TextStyle.BOLD_SANS_SERIF;
            break;
          case SERIF_BOLD:
            typeFace = TextStyle.BOLD_SERIF;
            break;
          default:
            typeFace = Typeface.DEFAULT;
        }
        style.typeface = typeFace;

        TextAlignment alignment = ts.alignment;
        Paint.Align align;
        switch (alignment) {
          case LEFT:
            align = Paint.Align.LEFT;
            break;
          case RIGHT:
            align = Paint.Align.RIGHT;
            break;
          case CENTER:
            align = Paint.Align.CENTER;
            break;
          default:
            align = Paint.Align.CENTER;
        }
        style.align = align;
        style.fillColor = ts.fillColor;
        style.borderColor = ts.borderColor;
        style.strokeWidth = ts.strokeWidth;
      } catch (Exception e) {
        // Ignore.
      }
    }
    // The renderer has to exist before the text field is filled below, because setText fires the
    // watcher, which renders.
    controller = new TextOverlayRenderer(overlay, imageView);
    imageView.setViewHandler(new FragmentTouchHandler(this));

    textInput = (EditText) root.findViewById(R.id.text_input);
    textInput.addTextChangedListener(new TextChangeWatcher(this));
    // With saving disabled the field does not restore its own text; the text set next comes from
    // the fragment's bundle instead.
    textInput.setSaveEnabled(false);
    // Fires the watcher, which rebuilds the lines from the restored text and renders.
    textInput.setText(overlay.text);

    root.findViewById(R.id.clear_button).setOnClickListener(new ClearTextListener(this));
    root.findViewById(R.id.typeface_button).setOnClickListener(new TypefaceClickListener(this));
    root.findViewById(R.id.fill_color_button).setOnClickListener(new FillColorClickListener(this));
    root.findViewById(R.id.border_color_button).setOnClickListener(new BorderColorClickListener(this));
    root.findViewById(R.id.apply_button).setOnClickListener(new ApplyClickListener(this));

    return root;
  }

  @Override
  public void onPause() {
    // Pairs with the registration in onResume, so broadcasts sent while paused are not delivered
    // here.
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(actionReceiver);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    IntentFilter filter = new IntentFilter();
    filter.addAction(TypefaceDialog.ACTION_NEW_TYPEFACE);
    filter.addAction(ColorPickerDialogFragment.ACTION_COLOR_PICKED);
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(actionReceiver, filter);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Save last settings to use them next time
    TextOverlayModel o = overlay;
    outState.putString("TextOverlayText", o.text);
    outState.putFloat("TextOverlayTextSize", o.textSize);
    outState.putFloat("TextOverlayPositionX", o.getPosition().x);
    outState.putFloat("TextOverlayPositionY", o.getPosition().y);

    TextStyle ts = o.style;
    TextStyleBuilder builder = com.zalnonex.image.proto.TextStyle.newBuilder();
    Paint.Align align = ts.align;
    TextAlignment alignment;
    switch (align) {
      case LEFT:
        alignment = TextAlignment.LEFT;
        break;
      case RIGHT:
        alignment = TextAlignment.RIGHT;
        break;
      case CENTER:
        alignment = TextAlignment.CENTER;
        break;
      default:
        alignment = TextAlignment.CENTER;
    }
    builder.setAlignment(alignment);

    Typeface t = ts.typeface;
    FontFamily family;
    // Typefaces are matched by equality against the known constants; any other typeface is saved
    // as DEFAULT and comes back as the default one.
    if (t.equals(Typeface.DEFAULT)) {
      family = FontFamily.DEFAULT;
    } else if (t.equals(Typeface.DEFAULT_BOLD)) {
      family = FontFamily.DEFAULT_BOLD;
    } else if (t.equals(Typeface.MONOSPACE)) {
      family = FontFamily.MONOSPACE;
    } else if (t.equals(Typeface.SANS_SERIF)) {
      family = FontFamily.SANS_SERIF;
    } else if (t.equals(Typeface.SERIF)) {
      family = FontFamily.SERIF;
    } else if (t.equals(TextStyle.BOLD_SANS_SERIF)) {
      family = FontFamily.SANS_SERIF_BOLD;
    } else if (t.equals(TextStyle.BOLD_SERIF)) {
      family = FontFamily.SERIF_BOLD;
    } else {
      family = FontFamily.DEFAULT;
    }
    builder.setFont(family);
    builder.setFillColor(ts.fillColor);
    builder.setBorderColor(ts.borderColor);
    builder.setStrokeWidth(ts.strokeWidth);
    // Stored as bytes and parsed back in onCreateView.
    outState.putByteArray("TextOverlayParameters", builder.build().toByteArray());
  }
}
