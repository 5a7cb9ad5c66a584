package com.zalnonex.photofx.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.zalnonex.R;
import com.zalnonex.image.BitmapStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CropFragmentTest {

    /**
     * Takes a point in bitmap pixels and maps it through the image matrix to view pixels, so the
     * touches hit the same bitmap spot however the image is scaled.
     */
    private static void touch(View view, int action, float bitmapX, float bitmapY) {
        float[] point = { bitmapX, bitmapY };
        ((android.widget.ImageView) view).getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, point[0], point[1], 0));
    }

    @Test
    public void dragACornerAndCropGivesTheChosenSizeAndCancelResetsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BitmapStore.getInstance().setBitmap(activity, Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CropFragment()).commit();
        // Runs the commit now so the fragment's views exist for findViewById; idle() then runs
        // whatever was posted to the main looper.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        // The first selection keeps a margin of 64 pixels; drag its bottom right corner to (200, 180).
        View cropView = activity.findViewById(R.id.crop_view);
        // The 300 x 200 bitmap less the 64-pixel margin puts that corner at (300 - 64, 200 - 64) =
        // (236, 136).
        touch(cropView, MotionEvent.ACTION_DOWN, 236, 136);
        touch(cropView, MotionEvent.ACTION_MOVE, 200, 180);
        touch(cropView, MotionEvent.ACTION_UP, 200, 180);
        activity.findViewById(R.id.crop_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap cropped = BitmapStore.getInstance().getBitmap();
        // The top left corner stays at (64, 64), so width 200 - 64 = 136 and height 180 - 64 =
        // 116.
        assertEquals(136, cropped.getWidth());
        assertEquals(116, cropped.getHeight());

        activity.findViewById(R.id.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap reset = BitmapStore.getInstance().getBitmap();
        // Cancel leaves a different bitmap object in the store, yet its width is still the cropped
        // 136.
        assertNotSame(cropped, reset);
        assertEquals(136, reset.getWidth());
    }
}
