package appbrain.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.BackgroundTask;
import common.DisplayUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppBrainViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private int clicks;
    /**
     * Counts the clicks in this test instance; JUnit creates a fresh instance for each test
     * method.
     */
    private final View.OnClickListener listener = v -> clicks++;

    /**
     * Depth-first search for the first TextView with exactly this text; returns null if none
     * matches.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the view out and draws it, then checks it shows the title and its button runs the listener. */
    private void checkAdView(View view) {
        // Exact 320×60 layout and a matching bitmap, so the drawing code runs at a fixed size.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 60);
        view.draw(new Canvas(Bitmap.createBitmap(320, 60, Bitmap.Config.ARGB_8888)));
        assertNotNull(findText(view, "Photo App"));
        TextView button = findText(view, "Install");
        int before = clicks;
        // performClick returns true only if a click listener ran.
        assertTrue(button.performClick());
        assertEquals(before + 1, clicks);
    }

    @Test
    public void templatesShowTitleAndButton() {
        AdItem item = new AdItem("Photo App", "Install", listener);
        for (AdTemplate t : new AdTemplate[] { new GradientCardTemplate((byte) 0),
                new ShapedCardTemplate((byte) 0), new PlainTemplate() }) {
            checkAdView(t.createView(context, new TemplateConfig(item, null, new ColorScheme(), 50)));
        }
    }

    @Test
    public void itemFactoriesShowTextAndButton() {
        ItemConfig config = new ItemConfig("Photo App", "Install", new ColorScheme(), 50, listener);
        for (ItemViewFactory f : new ItemViewFactory[] { new TitleRowFactory((byte) 0),
                new PillButtonFactory((byte) 0), new TypefaceFactory(Typeface.SERIF, 0.3f, 4f, 1f, (byte) 0) }) {
            checkAdView(f.createView(context, config));
        }
    }

    @Test
    public void imageTemplateRunsListenerOnceLoaded() throws Exception {
        // A real 4×4 PNG gives the template a file URI it can actually load.
        File file = File.createTempFile("adicon", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdItem item = new AdItem("Photo App", "Install", listener);
        View view = new ImageTemplate((byte) 0).createView(context,
                new TemplateConfig(item, file.toURI().toString(), new ColorScheme(), 50));
        CountDownLatch done = new CountDownLatch(1);
        // Waits up to 10 s for a task queued after the image load, then idles the main looper so
        // posted results are delivered.
        BackgroundTask.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
        // Exactly 1, because this instance's counter starts at 0.
        assertEquals(1, clicks);
    }

    @Test
    public void chooserFollowsRemoteProbability() {
        try {
            // Probability 1 must always give SINGLE_APP, and 0 must always give OFFERWALL.
            RemoteSettings.getInstance().set("nbp", "1");
            assertEquals(AdType.SINGLE_APP, AdTypeRegistry.getChooser().choose("home").type);
            RemoteSettings.getInstance().set("nbp", "0");
            assertEquals(AdType.OFFERWALL, AdTypeRegistry.getChooser().choose("home").type);
        } finally {
            // Cleared in finally so no override leaks into other tests.
            RemoteSettings.getInstance().set("nbp", null);
        }
    }

    @Test
    public void densityScalerUsesRatioTo50dp() {
        // 25dp against the 50dp base gives a scale of 0.5, so 20 scales to 10dp in pixels.
        DensityScaler half = new DensityScaler(DisplayUtil.dpToPx(25));
        assertEquals(0.5f, half.scale, 0.001f);
        assertEquals(DisplayUtil.dpToPxRounded(10), half.scaleInt(20));
    }
}
