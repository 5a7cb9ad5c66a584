package com.zalnonex.image.textoverlay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import colorpicker.ColorPickerDialogFragment;

import com.appspot.swisscodemonkeys.R;
import com.zalnonex.image.BitmapStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs with a plain Application so the app's own application class does not run in these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextOverlayFragmentTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Hosts the fragment in an empty activity over a 200x100 grey bitmap, stored before the
     * fragment is added so it is in place when the fragment starts.
     */
    private static ActivityController<FragmentActivity> host() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Bitmap grey = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        BitmapStore.getInstance().setBitmap(controller.get(), grey);
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TextOverlayFragment(), "text").commit();
        // Runs the commit now so findFragmentByTag finds the fragment when this returns.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        idle();
        return controller;
    }

    private static TextOverlayFragment fragment(ActivityController<FragmentActivity> controller) {
        return (TextOverlayFragment) controller.get().getSupportFragmentManager().findFragmentByTag("text");
    }

    @Test
    public void applyDrawsTheTextIntoTheBitmapAndIgnoresEmptyText() {
        TextOverlayFragment fragment = fragment(host());
        Bitmap before = BitmapStore.getInstance().getBitmap();
        // Applying with an empty field must leave the very same bitmap in the store.
        fragment.getView().findViewById(R.id.apply_button).performClick();
        assertSame(before, BitmapStore.getInstance().getBitmap());

        fragment.textInput.setText("HI");
        fragment.getView().findViewById(R.id.apply_button).performClick();
        idle();
        Bitmap after = BitmapStore.getInstance().getBitmap();
        assertNotSame(before, after);
        int changed = 0;
        // Samples a 40x15 box around the centre (100, 50) of the bitmap; more than 20 non-grey
        // pixels counts as text drawn.
        for (int x = 80; x < 120; x++) {
            for (int y = 40; y < 55; y++) {
                if (after.getPixel(x, y) != Color.GRAY) {
                    changed++;
                }
            }
        }
        assertTrue("pixels under the text: " + changed, changed > 20);
        // A corner far from the text must stay grey, so the text is not spread over the whole
        // bitmap.
        assertEquals(Color.GRAY, after.getPixel(5, 95));
        assertEquals(0, fragment.textInput.length());
    }

    @Test
    public void typefaceAndColoursSurviveARestart() {
        ActivityController<FragmentActivity> controller = host();
        TypefaceDialog.show(controller.get());
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 3 of the typeface list is expected to give BOLD_SERIF, as checked after the
        // restart.
        shadowOf(dialog).clickOnItem(3);
        // Colour picks arrive as local broadcasts; "ColorName" decides whether fill or border
        // takes the colour.
        LocalBroadcastManager.getInstance(controller.get()).sendBroadcast(
                new Intent(ColorPickerDialogFragment.ACTION_COLOR_PICKED).putExtra("Color", Color.RED).putExtra("ColorName", "Fill"));
        LocalBroadcastManager.getInstance(controller.get()).sendBroadcast(
                new Intent(ColorPickerDialogFragment.ACTION_COLOR_PICKED).putExtra("Color", Color.BLUE).putExtra("ColorName", "Border"));
        idle();
        assertEquals(Color.RED, fragment(controller).overlay.style.fillColor);

        // Recreate destroys and rebuilds the activity, so the style must outlive the old fragment
        // and its view.
        controller.recreate();
        idle();
        TextStyle style = fragment(controller).overlay.style;
        assertEquals(TextStyle.BOLD_SERIF, style.typeface);
        assertEquals(Color.RED, style.fillColor);
        assertEquals(Color.BLUE, style.borderColor);
    }
}
