package chooser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.ListView;

import com.appspot.swisscodemonkeys.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareActivityTest {

    private static final Uri PHOTO = Uri.parse("file:///sdcard/PhotoFX/photo.jpeg");

    @Before
    public void installTargets() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // zeta is registered before alpha, so an alpha-first list comes from sorting, not
        // registration order.
        for (String name : new String[] { "org.zeta/org.zeta.Share", "org.alpha/org.alpha.Share",
                "com.twitter.android/com.twitter.android.Composer" }) {
            ComponentName component = ComponentName.unflattenFromString(name);
            pm.addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("image/*");
            pm.addIntentFilterForActivity(component, filter);
        }
    }

    private static ShareActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .setAction(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, PHOTO);
        // Caller extras are laid over the base send intent.
        intent.putExtras(extras);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    private static int positionOf(ShareActivity activity, String id) {
        ListView list = (ListView) activity.findViewById(R.id.share_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((ShareTarget) list.getAdapter().getItem(i)).getPackageName().equals(id)) {
                return i;
            }
        }
        // -1 when the package is not listed.
        return -1;
    }

    private static Intent pick(String id, Intent extras) {
        ShareActivity activity = open(extras);
        ((ListView) activity.findViewById(R.id.share_list)).performItemClick(null, positionOf(activity, id), 0);
        assertTrue(activity.isFinishing());
        // Null when the pick started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aTargetPickedTwiceRanksAboveOnePickedOnce() {
        ShareActivity first = open(new Intent());
        // With no picks recorded yet, alpha is expected to list before zeta.
        assertTrue(positionOf(first, "org.alpha") < positionOf(first, "org.zeta"));

        Intent started = pick("org.zeta", new Intent());
        assertEquals(new ComponentName("org.zeta", "org.zeta.Share"), started.getComponent());
        assertEquals(PHOTO, started.getParcelableExtra(Intent.EXTRA_STREAM));
        // zeta is picked twice and alpha once; the counts outlive each activity instance.
        pick("org.zeta", new Intent());
        pick("org.alpha", new Intent());

        ShareActivity next = open(new Intent());
        assertTrue(positionOf(next, "org.zeta") < positionOf(next, "org.alpha"));
    }

    @Test
    public void twitterTextIsShortenedToFitTheUrl() {
        StringBuilder text = new StringBuilder();
        // 15 × "word word " gives 150 characters, too long for a tweet.
        for (int i = 0; i < 15; i++) {
            text.append("word word ");
        }
        String url = "http://x.co/abc";
        Intent started = pick("com.twitter.android", new Intent()
                .putExtra("twitter_text", text.toString()).putExtra("replacement_url", url)
                .putExtra(Intent.EXTRA_SUBJECT, "subject"));
        String tweet = started.getStringExtra(Intent.EXTRA_TEXT);
        // 136 − 15 = 121 characters are kept and trimmed; 121 + "... " (4) + url (15) = 140.
        assertEquals(text.substring(0, 136 - url.length()).trim() + "... " + url, tweet);
        // The subject extra is dropped for this target.
        assertFalse(started.hasExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void saveToGalleryComesFirstAndIsHandledWithoutStartingAnActivity() {
        ArrayList<SimpleTarget> targets = new ArrayList<SimpleTarget>();
        // TargetRank.FIRST should place this target at position 0, ahead of installed targets.
        targets.add(new SimpleTarget("save_to_gallery", R.string.save_to_gallery, TargetRank.FIRST));
        Intent extras = new Intent().putExtra(ShareActivity.EXTRA_TARGETS, targets);
        assertEquals(0, positionOf(open(extras), "save_to_gallery"));

        // Handled in place: no activity starts, and a notice toast is shown.
        assertNull(pick("save_to_gallery", extras));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_to_gallery_notice),
                ShadowToast.getTextOfLatestToast());
    }
}
