package com.appspot.swisscodemonkeys.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.effects.view.ModifyEffectActivityTest;
import com.appspot.swisscodemonkeys.image.effects.ImageEffects;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageListAdapterTest {

    @Test
    public void producesAThumbnailForAnEffectAndCachesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // registerDefaults fills ImageEffects.effectsByName, so the lookup of "negative" below
        // finds a factory.
        ImageEffects.registerDefaults();
        Bitmap source = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.rgb(10, 20, 30));
        ImageListAdapter adapter = new ImageListAdapter(context);
        adapter.items = Collections.singletonList(
                ImageEffects.effectsByName.get("negative").create(new ImageEffects(context)));
        // The adapter renders each effect onto this 8x8 source, so the expected thumbnail colour
        // follows from its single colour.
        adapter.thumbnailSource = source;

        FrameLayout parent = new FrameLayout(context);
        View item = adapter.getView(0, null, parent);
        ImageView image = (ImageView) item.findViewById(R.id.image);
        // The thumbnail arrives asynchronously; poll until the image view holds a bitmap.
        ModifyEffectActivityTest.waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() != null);
        Bitmap thumbnail = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The negative takes each channel from 255: (10, 20, 30) becomes (245, 235, 225).
        assertEquals(Color.rgb(245, 235, 225), thumbnail.getPixel(0, 0));

        // Passing the same row back as convertView must reuse the cached thumbnail, so the bitmap
        // instance is identical.
        adapter.getView(0, item, parent);
        assertSame(thumbnail, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
