package com.appspot.swisscodemonkeys.picker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.appspot.swisscodemonkeys.image.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    @Test
    public void aCancelledPickOpensNothingAndOtherResultsAreNotTaken() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePicker picker = new ImagePicker(activity);
        assertTrue(picker.onActivityResult(ImageUtils.pickRequestCode, Activity.RESULT_CANCELED, null));
        assertTrue(picker.onActivityResult(ImageUtils.captureRequestCode, Activity.RESULT_CANCELED, null));
        assertFalse(picker.onActivityResult(ImageUtils.cropRequestCode, Activity.RESULT_OK, new Intent()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
