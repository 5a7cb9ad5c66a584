package common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonTest {

    @Test(expected = ParseException.class)
    public void decodeOfMalformedTextThrows() throws Exception {
        // The text holds '*' and '!'; decode must throw ParseException rather than return a value.
        StringCodec.decode("not*base64!");
    }

    @Test
    public void activityHandsLifecycleToListeners() {
        List<String> calls = new ArrayList<>();
        ActivityController<SCMActivity> controller = Robolectric.buildActivity(SCMActivity.class).create();
        SCMActivity activity = controller.get();
        activity.addLifecycleListener(new LifecycleListener() {
            @Override public void onResume() { calls.add("resume"); }
            @Override public void onPause() { calls.add("pause"); }
            @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
                calls.add("result " + requestCode + " " + resultCode);
            }
        });
        // The listener is added after create(), and its interface has no start hook, so only
        // resume and pause are recorded.
        controller.start().resume().pause();
        Intent request = new Intent(Intent.ACTION_GET_CONTENT);
        // Robolectric's receiveResult looks up the request code of an intent that was started, so
        // this call must come first.
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        // RESULT_OK is -1.
        assertEquals(List.of("resume", "pause", "result 7 -1"), calls);
    }
}
