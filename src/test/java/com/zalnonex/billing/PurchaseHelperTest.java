package com.zalnonex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.appbrain.a.m;
import com.appbrain.a.n;

import common.BackgroundTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseHelperTest {

    static final class Recorder implements PurchaseListener {
        final List<String> calls = new ArrayList<String>();
        m inventory;

        public void onSetupFinished() { calls.add("setup"); }
        public void onPurchased(n purchase) { calls.add("purchased " + purchase.d); }
        public void onError(String message) { calls.add("error"); }
        public void onInventoryLoaded(m inv) { calls.add("inventory"); inventory = inv; }
    }

    /** Runs the queued background work, then what it posted to the main thread. */
    static void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        FutureTask<Object> marker = new FutureTask<Object>(new Runnable() { public void run() { } }, null);
        BackgroundTask.EXECUTOR.execute(marker);
        marker.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setupLoadsTheInventoryPurchasesFailAndDisposeSilencesTheRest() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        PurchaseHelper helper = PurchaseHelper.create(activity, "key", recorder);
        assertFalse(helper.isReady());
        settle();
        assertTrue(helper.isReady());
        assertEquals("[setup, inventory]", recorder.calls.toString());
        assertTrue(recorder.inventory.b.isEmpty());

        helper.launchPurchaseFlow(activity, "effects1");
        // The async flag was released: a second attempt fails the same way.
        helper.launchPurchaseFlow(activity, "effects1");
        assertEquals("[setup, inventory, error, error]", recorder.calls.toString());

        Recorder late = new Recorder();
        PurchaseHelper.create(activity, "key", late).dispose();
        settle();
        assertEquals("[]", late.calls.toString());
    }
}
