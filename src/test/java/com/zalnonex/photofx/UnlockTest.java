package com.zalnonex.photofx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.appbrain.a.m;
import com.appbrain.a.n;
import com.appspot.swisscodemonkeys.effects.view.TrackedFragmentPagerAdapter;
import com.zalnonex.R;
import com.zalnonex.ads.InterstitialManager;
import com.zalnonex.photofx.fragment.MoreEffectsDialog;
import com.zalnonex.photofx.fragment.UnlockEffectDialog;

import incentive.IncentiveService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    /** The billing stand-in's owned SKUs and the interstitial switch are app-wide statics. */
    @After
    public void clearStore() {
        // Cleared after each test so an owned item added in one test cannot unlock effects in the
        // next.
        com.appbrain.a.e.owned.clear();
        // Turned back on whatever state a test left it in.
        InterstitialManager.setEnabled(true);
    }

    /** The lock icon over each item of the given page (null = unlocked). */
    private static Drawable[] locks(EditorActivity editor, int position) throws Exception {
        // Shows the page first so its fragment and item views exist; each item's overlay drawable
        // is the lock, or null when unlocked.
        ViewPager pager = (ViewPager) editor.findViewById(R.id.pager);
        pager.setCurrentItem(position, false);
        EditorActivityTest.settle();
        View page = ((TrackedFragmentPagerAdapter) pager.getAdapter()).fragmentRefs.get(position).get().getView();
        ViewGroup items = (ViewGroup) ((ViewGroup) page.findViewById(R.id.effects_list)).getChildAt(0);
        Drawable[] locks = new Drawable[items.getChildCount()];
        for (int i = 0; i < locks.length; i++) {
            locks[i] = ((ImageView) items.getChildAt(i).findViewById(R.id.overlay)).getDrawable();
        }
        return locks;
    }

    private static void tapBorder(EditorActivity editor, int position) throws Exception {
        ViewPager pager = (ViewPager) editor.findViewById(R.id.pager);
        // Always reads page 2, so locks(editor, 2) must have shown that page first for its
        // fragment to exist.
        View page = ((TrackedFragmentPagerAdapter) pager.getAdapter()).fragmentRefs.get(2).get().getView();
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.effects_list)).getChildAt(0))
                .getChildAt(position).performClick();
        EditorActivityTest.settle();
    }

    @Test
    public void aCreditUnlocksOneBorderForGood() throws Exception {
        // Credits are granted before start so the editor sees them on its first load.
        IncentiveService.grant(RuntimeEnvironment.getApplication(), 2);
        EditorActivity editor = EditorActivityTest.start().get();
        Drawable[] locks = locks(editor, 2);
        // Item 12 is free from the start; item 14 is locked.
        assertNull(locks[12]);
        assertNotNull(locks[14]);

        // With credits left, tapping a locked item opens the unlock dialog, not the purchase one.
        tapBorder(editor, 14);
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag(UnlockEffectDialog.TAG));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorActivityTest.settle();

        locks = locks(editor, 2);
        assertNull(locks[14]);
        // Only the tapped item unlocks; its neighbour 13 stays locked.
        assertNotNull(locks[13]);
        // One of the two credits is spent.
        assertEquals(1, UnlockManager.getInstance(editor).getRemainingCredits(false));
        // A new UnlockManager must read the saved state, so item 14 ("overlay_tv") and the one
        // remaining credit outlive a restart.
        UnlockManager restarted = new UnlockManager(RuntimeEnvironment.getApplication());
        assertFalse(restarted.isLocked("overlay_tv"));
        assertTrue(restarted.isLocked("overlay_sparkle"));
        assertEquals(1, restarted.getRemainingCredits(false));
    }

    @Test
    public void withoutCreditsBuyFailsAndTheBorderStaysLocked() throws Exception {
        EditorActivity editor = EditorActivityTest.start().get();
        Drawable lock = locks(editor, 2)[14];
        // Drawables are compared by constant state, since each getDrawable call may return a new
        // object for the same resource.
        assertSame(editor.getResources().getDrawable(R.drawable.lock).getConstantState(), lock.getConstantState());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ad_view).getVisibility());

        // With no credits the same tap leads to the purchase dialog instead.
        tapBorder(editor, 14);
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag(MoreEffectsDialog.TAG));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorActivityTest.settle();

        // The purchase fails: a toast is shown, nothing unlocks and the banner stays.
        assertEquals(editor.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertNotNull(locks(editor, 2)[14]);
        assertTrue(UnlockManager.getInstance(editor).isLocked("overlay_tv"));
        assertTrue(UnlockManager.getInstance(editor).isLocked("infrared"));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void anOwnedPurchaseUnlocksEverythingAndHidesTheBanner() throws Exception {
        // Marked owned before start so the first inventory load already finds it.
        com.appbrain.a.e.owned.add("effects1");
        ActivityController<EditorActivity> controller = EditorActivityTest.start();
        EditorActivity editor = controller.get();
        for (Drawable lock : locks(editor, 2)) {
            assertNull(lock);
        }
        assertFalse(UnlockManager.getInstance(editor).isLocked("infrared"));
        assertEquals(View.GONE, editor.findViewById(R.id.ad_view).getVisibility());
        // With the purchase owned no interstitial is handed out.
        assertNull(InterstitialManager.getInterstitial(editor));

        // Ownership that changes after the EFFECTS page drew its locks redraws them at once...
        BillingListener billing = new BillingListener(editor);
        // An inventory without the item locks page 1 again, 6 items, so ownership can also be
        // lost.
        billing.onInventoryLoaded(new m());
        assertEquals(6, lockCount(editor));
        m inventory = new m();
        inventory.b.put("effects1", new n("effects1", 0));
        billing.onInventoryLoaded(inventory);
        assertEquals(0, lockCount(editor));
        // ...or, for a purchase made while the store's screen paused the pages, when they resume.
        billing.onInventoryLoaded(new m());
        assertEquals(6, lockCount(editor));
        // The purchase arrives while paused; the locks must be redrawn on resume instead of
        // staying stale.
        controller.pause();
        billing.onPurchased(new n("effects1", 0));
        controller.resume();
        assertEquals(0, lockCount(editor));
    }

    private static int lockCount(EditorActivity editor) throws Exception {
        int count = 0;
        // Counts locks on page 1, which has 6 locked items when nothing is owned.
        for (Drawable lock : locks(editor, 1)) {
            count += lock == null ? 0 : 1;
        }
        return count;
    }
}
