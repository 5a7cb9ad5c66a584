package com.zalnonex.photofx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import chooser.ShareActivity;
import chooser.SimpleTarget;
import chooser.TargetRank;

import com.zalnonex.image.BitmapStore;
import com.zalnonex.image.textoverlay.TextOverlayFragment;
import com.zalnonex.photofx.fragment.CropFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreensTmpTest {

    static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setShader(new LinearGradient(0, 0, 600, 400, Color.rgb(30, 90, 200), Color.rgb(250, 180, 40), Shader.TileMode.CLAMP));
        new Canvas(b).drawRect(0, 0, 600, 400, p);
        return b;
    }

    static void shot(Activity a, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        FileOutputStream out = new FileOutputStream("/tmp/crop-" + name + ".png");
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BitmapStore.getInstance().setBitmap(a, photo());
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
        a.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void screens() throws Exception {
        shot(host(new CropFragment()), "croppage");
        FragmentActivity t = host(new TextOverlayFragment());
        ((EditText) t.findViewById(com.zalnonex.R.id.text_input)).setText("Hello\nPhotoFX");
        shot(t, "textpage");

        File folder = new File(Environment.getExternalStorageDirectory(), HistoryActivity.SAVE_FOLDER);
        folder.mkdirs();
        long[] ages = { 0, 7 * 60000L, 26 * 3600000L };
        for (int i = 0; i < 3; i++) {
            File f = new File(folder, "PhotoFX-" + i + ".jpeg");
            FileOutputStream out = new FileOutputStream(f);
            photo().compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            f.setLastModified(System.currentTimeMillis() - ages[i]);
        }
        HistoryActivity h = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Thread.sleep(1500);
        shot(h, "history");

        ComponentName c = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, filter);
        ArrayList<SimpleTarget> targets = new ArrayList<SimpleTarget>();
        targets.add(new SimpleTarget("save_to_gallery", scm.R.string.save_to_gallery, TargetRank.FIRST));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).setAction(Intent.ACTION_SEND)
                .setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(folder, "PhotoFX-0.jpeg")))
                .putExtra(ShareActivity.EXTRA_TARGETS, targets);
        shot(Robolectric.buildActivity(ShareActivity.class, i).setup().get(), "share");
    }
}
