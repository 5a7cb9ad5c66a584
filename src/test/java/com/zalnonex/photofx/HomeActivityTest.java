package com.zalnonex.photofx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.appspot.swisscodemonkeys.image.ImageUtils;
import com.zalnonex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Checks that the next started activity is the editor's SELECT_PHOTO for the Uri. */
    private static void assertSelectPhoto(HomeActivity home, Uri uri) {
        // The intent is restricted to this package and resolved through the package manager, so
        // the manifest must route SELECT_PHOTO to EditorActivity.
        Intent select = shadowOf(home).getNextStartedActivity();
        assertEquals("com.appspot.swisscodemonkeys.SELECT_PHOTO", select.getAction());
        assertEquals(home.getPackageName(), select.getPackage());
        assertEquals(uri, select.getParcelableExtra("uri"));
        assertEquals(EditorActivity.class.getName(),
                home.getPackageManager().resolveActivity(select, 0).activityInfo.name);
    }

    @Test
    public void galleryPickAndCameraCaptureOpenTheEditor() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        home.findViewById(R.id.gallery_button).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        // The gallery result is matched on this request code.
        assertEquals(ImageUtils.pickRequestCode, gallery.requestCode);
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertSelectPhoto(home, picked);

        home.findViewById(R.id.camera_button).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        // The camera returns no data; the photo Uri was chosen up front as EXTRA_OUTPUT, so the
        // editor must receive that Uri.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertSelectPhoto(home, (Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void theDashboardFitsItsButtonsIntoALowSpace() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup dashboard = (ViewGroup) home.findViewById(R.id.gallery_button).getParent();
        // 600 px wide but at most 20 px high: the first button must fit into 20 px instead of
        // growing past it.
        dashboard.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(20, MeasureSpec.AT_MOST));
        assertTrue(dashboard.getChildAt(0).getMeasuredHeight() <= 20);
    }

    @Test
    public void theLastImageSurvivesARestartAndReopens() throws Exception {
        Uri photo = EditorActivityTest.photo();
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        first.get().findViewById(R.id.gallery_button).performClick();
        shadowOf(first.get()).receiveResult(shadowOf(first.get()).getNextStartedActivity(),
                Activity.RESULT_OK, new Intent().setData(photo));
        // Full teardown, so only persisted state can carry the last image into the new instance.
        first.pause().stop().destroy();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The last image's thumbnail loads in the background, so it is checked only after settle.
        EditorActivityTest.settle();
        assertNotNull(((ImageView) home.findViewById(R.id.last_image)).getDrawable());
        home.findViewById(R.id.last_image_button).performClick();
        assertSelectPhoto(home, photo);
    }
}
