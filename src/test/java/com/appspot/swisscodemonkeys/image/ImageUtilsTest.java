package com.appspot.swisscodemonkeys.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import common.BackgroundTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageUtilsTest {

    @Test
    public void savedBitmapLoadsBackWithItsSizeAndFilesTurnByTheirExif() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Saving writes exactly one file under PhotoFX in external storage and returns that file's
        // Uri.
        Uri saved = ImageUtils.saveBitmap(app, bitmap, 90, "PhotoFX");
        File[] files = new File(Environment.getExternalStorageDirectory(), "PhotoFX").listFiles();
        assertEquals(1, files.length);
        assertEquals(Uri.fromFile(files[0]), saved);
        Bitmap[] loaded = new Bitmap[1];
        // The callback is delivered on the main thread after background work: queue a marker task,
        // wait for it, then run the main looper.
        ImageUtils.loadImageAsync(app, saved, 1024, result -> loaded[0] = result);
        CountDownLatch done = new CountDownLatch(1);
        BackgroundTask.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, loaded[0].getWidth());
        assertEquals(30, loaded[0].getHeight());

        File file = new File(app.getCacheDir(), "turned.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // An EXIF quarter turn means loadImage has to swap the sides: the 40x30 picture loads as
        // 30x40.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Bitmap turned = ImageUtils.loadImage(app, Uri.fromFile(file), 1024);
        assertEquals(30, turned.getWidth());
        assertEquals(40, turned.getHeight());
        // A quarter turn swaps the sides again, so the width goes back to 40.
        assertEquals(40, ImageUtils.rotateBitmap(turned).getWidth());
        // the same picture from a gallery's content Uri
        Uri content = Uri.parse("content://media/external/images/media/7");
        // The resolver serves the same JPEG, so the EXIF turn must also be honoured when reading
        // from a content stream: width 30.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(content, () -> {
            try { return new FileInputStream(file); } catch (IOException e) { throw new UncheckedIOException(e); }
        });
        assertEquals(30, ImageUtils.loadImage(app, content, 1024).getWidth());
    }
}
