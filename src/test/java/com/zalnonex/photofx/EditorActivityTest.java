package com.zalnonex.photofx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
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
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.effects.view.ModifyEffectActivity;
import com.appspot.swisscodemonkeys.effects.view.TrackedFragmentPagerAdapter;
import com.zalnonex.R;
import com.zalnonex.image.BitmapStore;

import common.BackgroundTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    /** Lets the background tasks and the main looper run until both are idle. */
    static void settle() throws Exception {
        // Each round waits for a marker task on the background executor, then idles the main
        // looper; ten rounds cover results that queue further background work, up to that depth.
        for (int i = 0; i < 10; i++) {
            FutureTask<Object> mark = new FutureTask<Object>(() -> null);
            BackgroundTask.EXECUTOR.execute(mark);
            mark.get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A small picture file with a colour gradient. */
    static Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                // The gradient gives effects and thumbnails varied pixels; at x = 59 and y = 39,
                // red is 236 and green 234, both under 256.
                bitmap.setPixel(x, y, Color.rgb(x * 4, y * 6, 100));
            }
        }
        // Fixed name in the cache dir, so each call overwrites the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the file holds exactly these pixels; the quality of 100 is ignored
        // for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }

    static ActivityController<EditorActivity> start() throws Exception {
        // Same action and "uri" extra that HomeActivityTest expects the home screen to send.
        Intent intent = new Intent("com.appspot.swisscodemonkeys.SELECT_PHOTO")
                .setClass(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra("uri", photo());
        ActivityController<EditorActivity> controller =
                Robolectric.buildActivity(EditorActivity.class, intent).setup();
        settle();
        return controller;
    }

    /** Shows the given page and returns its view. */
    private static View page(EditorActivity editor, int position) throws Exception {
        ViewPager pager = (ViewPager) editor.findViewById(R.id.pager);
        // false switches without smooth scrolling, so the page is current at once; settle then
        // lets its fragment build its view.
        pager.setCurrentItem(position, false);
        settle();
        TrackedFragmentPagerAdapter adapter = (TrackedFragmentPagerAdapter) pager.getAdapter();
        return adapter.fragmentRefs.get(position).get().getView();
    }

    @Test
    public void theThreeTabsListTheirEffectsWithThumbnails() throws Exception {
        EditorActivity editor = start().get();
        String[] first = {"Auto Contrast", "Lomo", "Flowers"};
        // Expected item count per tab; the effects list holds one container whose children are the
        // items.
        int[] counts = {18, 18, 19};
        for (int tab = 0; tab < 3; tab++) {
            ViewGroup items = (ViewGroup) ((ViewGroup) page(editor, tab)
                    .findViewById(R.id.effects_list)).getChildAt(0);
            assertEquals(counts[tab], items.getChildCount());
            View item = items.getChildAt(0);
            assertEquals(first[tab], ((TextView) item.findViewById(R.id.label)).getText().toString());
            assertTrue(((ImageView) item.findViewById(R.id.image)).getDrawable() != null);
        }
    }

    @Test
    public void anEffectAppliedInTheModifyScreenReachesThePreview() throws Exception {
        ActivityController<EditorActivity> controller = start();
        EditorActivity editor = controller.get();
        Bitmap before = BitmapStore.getInstance().getBitmap();
        ViewGroup items = (ViewGroup) ((ViewGroup) page(editor, 0)
                .findViewById(R.id.effects_list)).getChildAt(0);
        // Item 3 of the first tab is expected to open ModifyEffectActivity for a result instead of
        // applying at once.
        items.getChildAt(3).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ModifyEffectActivity.class.getName(), started.intent.getComponent().getClassName());

        // Pauses the editor as leaving for another activity would, so the later resume runs the
        // same path.
        controller.pause();
        ModifyEffectActivity modify = Robolectric.buildActivity(ModifyEffectActivity.class,
                started.intent).setup().get();
        settle();
        // Apply in the modify screen must put a new bitmap in the shared store before it finishes.
        modify.findViewById(com.appspot.swisscodemonkeys.R.id.modify_effect_apply).performClick();
        settle();
        assertTrue(modify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        Bitmap after = BitmapStore.getInstance().getBitmap();
        assertNotSame(before, after);

        // The result is delivered before resume, the order Android uses when a started activity
        // returns.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, null);
        controller.resume();
        settle();
        ImageView preview = (ImageView) page(editor, 0).findViewById(R.id.image);
        // The preview must show the very bitmap in the store, not a copy.
        assertSame(after, ((BitmapDrawable) preview.getDrawable()).getBitmap());
    }

    @Test
    public void backAsksAndOnlyYesLeaves() throws Exception {
        EditorActivity editor = start().get();
        editor.onBackPressed();
        settle();
        // Negative must keep the editor open; only the positive button lets it finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(editor.isFinishing());
    }
}
