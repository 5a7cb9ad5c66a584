/*
 * A dialog fragment whose three seek bars hold a colour as hue in degrees and as saturation and
 * brightness in percent. show stores the starting colour and a name in the fragment arguments.
 * onCreateDialog converts the colour to HSV, sets the bars, attaches the listeners and paints the
 * preview once. Every bar change repaints the preview from getColor. OK broadcasts the current
 * colour with the stored name, and Cancel sends nothing.
 */
package colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.SeekBar;

import com.appspot.swisscodemonkeys.R;

/**
 * Dialog to pick a colour by hue, saturation and brightness. On OK the colour
 * is sent as a local broadcast {@link #ACTION_COLOR_PICKED} with the extras
 * "Color" (int) and "ColorName" (the name given to {@link #show}).
 */
public class ColorPickerDialogFragment extends DialogFragment implements
        SeekBar.OnSeekBarChangeListener, DialogInterface.OnClickListener {

    public static final String ACTION_COLOR_PICKED = "colorpicker.COLOR_PICKED";

    private View preview;
    private SeekBar hue;
    private SeekBar saturation;
    private SeekBar brightness;

    /**
     * Arguments survive the fragment being recreated, so the colour and name are kept there rather
     * than in fields.
     */
    public static void show(FragmentActivity activity, int color, String name) {
        Bundle args = new Bundle();
        args.putInt("Color", color);
        args.putString("ColorName", name);
        ColorPickerDialogFragment fragment = new ColorPickerDialogFragment();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), "colorpicker");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.color_picker_dialog, null);
        preview = view.findViewById(R.id.color_picker_preview);
        hue = (SeekBar) view.findViewById(R.id.color_picker_hue);
        saturation = (SeekBar) view.findViewById(R.id.color_picker_saturation);
        brightness = (SeekBar) view.findViewById(R.id.color_picker_brightness);

        // colorToHSV gives hue in 0–360 and saturation and value in 0–1. The hue is rounded to
        // whole degrees and the other two are scaled to 0–100, so orange 0xffff8000 becomes hue
        // 30, saturation 100 and brightness 100.
        float[] hsv = new float[3];
        Color.colorToHSV(getArguments().getInt("Color"), hsv);
        hue.setProgress(Math.round(hsv[0]));
        saturation.setProgress(Math.round(hsv[1] * 100));
        brightness.setProgress(Math.round(hsv[2] * 100));
        hue.setOnSeekBarChangeListener(this);
        saturation.setOnSeekBarChangeListener(this);
        brightness.setOnSeekBarChangeListener(this);
        preview.setBackgroundColor(getColor());

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.color_picker_title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** The colour the sliders show. */
    int getColor() {
        // Reverses the mapping in onCreateDialog: hue progress is used as degrees and the other
        // two are divided by 100 back to 0–1. For example, 0, 100, 100 gives opaque red
        // 0xffff0000.
        return Color.HSVToColor(new float[] { hue.getProgress(),
                saturation.getProgress() / 100f, brightness.getProgress() / 100f });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also runs for changes made in code, since fromUser is not checked.
        preview.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(ACTION_COLOR_PICKED);
        intent.putExtra("Color", getColor());
        intent.putExtra("ColorName", getArguments().getString("ColorName"));
        // The broadcast stays inside the app. A receiver registered for ACTION_COLOR_PICKED reads
        // the colour from the Color extra and the name from ColorName.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }
}
