package com.zalnonex.image.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.appspot.swisscodemonkeys.R;
import com.zalnonex.image.BitmapStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CropImageActivityTest {

    private static CropImageActivity start(Bitmap bitmap, int outputX, int outputY) {
        BitmapStore.getInstance().setBitmap(RuntimeEnvironment.getApplication(), bitmap);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra("outputX", outputX).putExtra("outputY", outputY);
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cropKeepsTheAspectAndSizeOfTheExtras() {
        // A 400x400 source with 200x100 extras must give exactly 200x100, so the extras set both
        // the aspect and the output size.
        CropImageActivity activity = start(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888), 200, 100);
        activity.findViewById(R.id.crop_button).performClick();
        Bitmap cropped = BitmapStore.getInstance().getBitmap();
        assertEquals(200, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotateStaysOpenAndCancelFinishesWithoutResult() {
        // A 300x200 source so a quarter turn shows as swapped sides, 200x300.
        CropImageActivity activity = start(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), 0, 0);
        activity.findViewById(R.id.original_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap rotated = BitmapStore.getInstance().getBitmap();
        assertEquals(200, rotated.getWidth());
        assertEquals(300, rotated.getHeight());
        // Rotating changes the stored bitmap but must not close the activity.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.cancel_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Cancel does not undo the rotation: the rotated bitmap stays in the store.
        assertSame(rotated, BitmapStore.getInstance().getBitmap());
    }
}
