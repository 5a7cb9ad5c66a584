package common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ArrayAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonTest {

    /** Waits until the serial executor has run what was queued before, then runs the posted results. */
    private static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        BackgroundTask.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void limitedCacheEvictsLeastRecentlyUsed() {
        LimitedCache<String, Integer> cache = new LimitedCache<>(2);
        cache.put("a", 1);
        cache.put("b", 2);
        cache.get("a");
        cache.put("c", 3);
        assertNull(cache.get("b"));
        assertEquals(Integer.valueOf(1), cache.get("a"));
        assertEquals(2, cache.values().size());
    }

    @Test(expected = ParseException.class)
    public void decodeOfMalformedTextThrows() throws Exception {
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
        controller.start().resume().pause();
        Intent request = new Intent(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        assertEquals(List.of("resume", "pause", "result 7 -1"), calls);
    }

    @Test
    public void imageLoaderLoadsFileUrl() throws Exception {
        Bitmap src = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        src.eraseColor(0xFF00FF00);
        File file = File.createTempFile("img", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            src.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap[] result = new Bitmap[1];
        ImageLoader.getInstance(RuntimeEnvironment.getApplication())
                .load(file.toURI().toString(), b -> result[0] = b);
        drain();
        assertEquals(3, result[0].getWidth());
        assertEquals(0xFF00FF00, result[0].getPixel(1, 1));
    }

    @Test
    public void cancelledTaskSkipsPostExecute() throws Exception {
        boolean[] posted = new boolean[1];
        BackgroundTask task = new BackgroundTask() {
            @Override protected Object doInBackground() { cancelled.set(true); return "x"; }
            @Override protected void onPostExecute(Object result) { posted[0] = true; }
        };
        task.execute(new Void[0]);
        drain();
        assertFalse(posted[0]);
    }

    @Test
    public void listViewHandsItemClicksAndDataChanges() {
        HorizontalListView list = new HorizontalListView(RuntimeEnvironment.getApplication());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, new ArrayList<>(List.of("a", "b", "c")));
        list.setAdapter(adapter);
        int[] clicked = {-1};
        list.setOnItemClickListener(position -> clicked[0] = position);
        list.container.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
        adapter.add("d");
        assertEquals(4, list.container.getChildCount());
    }
}
