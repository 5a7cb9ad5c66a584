package com.appspot.swisscodemonkeys.picker;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.appspot.swisscodemonkeys.image.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    @Test
    public void aCancelledPickOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A cancelled result with null data must not throw and must start no activity.
        new ImagePicker(activity).onActivityResult(ImageUtils.pickRequestCode, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
