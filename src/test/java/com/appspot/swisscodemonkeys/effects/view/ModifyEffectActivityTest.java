package com.appspot.swisscodemonkeys.effects.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;

import colorpicker.ColorPickerDialogFragment;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.image.effects.Effect;
import com.appspot.swisscodemonkeys.image.effects.FloatParameter;
import com.appspot.swisscodemonkeys.image.effects.ImageEffects;
import com.appspot.swisscodemonkeys.image.effects.IntParameter;
import com.appspot.swisscodemonkeys.image.effects.OverlayEffect;
import com.appspot.swisscodemonkeys.image.effects.OverlayMode;
import com.zalnonex.image.BitmapStore;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModifyEffectActivityTest {
    private Bitmap original;

    /**
     * Every test begins with a 40x30 mid-grey bitmap in the shared store, which the activity edits
     * and the assertions compare against.
     */
    @Before
    public void storeBitmap() {
        original = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        original.eraseColor(Color.rgb(100, 100, 100));
        BitmapStore.getInstance().setBitmap(RuntimeEnvironment.getApplication(), original);
    }

    /**
     * Polls up to 300 times, sleeping 10 ms and running pending main-looper tasks between checks,
     * so it waits about 3 s of real time before the final assertion fails. Also used by other test
     * classes.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    private static ModifyEffectActivity start(String effectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyEffectActivity.class)
                .putExtra("effectId", effectId);
        ModifyEffectActivity activity = Robolectric.buildActivity(ModifyEffectActivity.class, intent)
                .setup().get();
        // Runs main-looper work posted during startup, including delayed posts up to one second,
        // so the first preview is in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Pixel (5, 5) lies inside the 40x30 bitmap and is away from the edges.
     */
    private static int previewPixel(ModifyEffectView view) {
        return ((BitmapDrawable) view.imageView.getDrawable()).getBitmap().getPixel(5, 5);
    }

    @Test
    public void sliderChangesPreviewAndApplyStoresTheResult() throws Exception {
        ModifyEffectActivity activity = start("contrast & brightness");
        ModifyEffectView view = (ModifyEffectView) activity.findViewById(R.id.modify_effect_view);
        int before = previewPixel(view);
        ViewGroup controls = (ViewGroup) view.findViewById(R.id.controls);
        // The second control row must be laid out with a height, not collapsed.
        assertTrue(controls.getChildAt(1).getHeight() > 0);
        // In the second row the slider is the second child; progress 80 is expected to give the
        // parameter value 0.6 used below.
        SeekBar brightness = (SeekBar) ((ViewGroup) controls.getChildAt(1)).getChildAt(1);
        brightness.setProgress(80);
        waitFor(() -> previewPixel(view) != before);

        Effect expected = ImageEffects.effectsByName.get("contrast & brightness")
                .create(new ImageEffects(activity));
        ((FloatParameter) expected.getParameters().get(1)).value = 0.6f;
        // The expected pixel comes from applying the effect to the untouched original, so preview
        // and stored result must be rendered from the original.
        int expectedPixel = expected.apply(original, false).getPixel(5, 5);
        assertEquals(expectedPixel, previewPixel(view));

        activity.findViewById(R.id.modify_effect_apply).performClick();
        // Apply finishes the activity only after background work, so wait for isFinishing.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(expectedPixel, BitmapStore.getInstance().getBitmap().getPixel(5, 5));
    }

    @Test
    public void cancelLeavesTheStoredBitmap() {
        ModifyEffectActivity activity = start("contrast & brightness");
        activity.findViewById(R.id.modify_effect_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Cancel must leave the very same bitmap instance in the store.
        assertSame(original, BitmapStore.getInstance().getBitmap());
    }

    @Test
    public void unknownEffectFinishes() {
        // An effect id with no registered factory makes the activity finish straight away.
        assertTrue(start("no such effect").isFinishing());
    }

    @Test
    public void pickedColourReachesTheIntParameter() throws Exception {
        // The activity is started by this effect's name, so the test relies on create making the
        // effect reachable under it.
        Effect hearts = OverlayEffect.create("hearts", OverlayMode.DARK, true, Color.RED,
                RuntimeEnvironment.getApplication(), new ImageEffects(RuntimeEnvironment.getApplication()));
        ModifyEffectActivity activity = start(hearts.getName());
        ModifyEffectView view = (ModifyEffectView) activity.findViewById(R.id.modify_effect_view);
        ViewGroup controls = (ViewGroup) view.findViewById(R.id.controls);
        // The second control row is the colour parameter; clicking it shows the picker fragment
        // tagged "colorpicker".
        controls.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ColorPickerDialogFragment picker = (ColorPickerDialogFragment) activity
                .getSupportFragmentManager().findFragmentByTag("colorpicker");
        // Hue 240 degrees is pure blue, and that colour must reach the parameter through the
        // positive button.
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        ((SeekBar) dialog.findViewById(R.id.color_picker_hue)).setProgress(240);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Color.BLUE, ((IntParameter) view.effect.getParameters().get(1)).value);
    }
}
