package com.appspot.swisscodemonkeys.effects.view;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.appspot.swisscodemonkeys.image.effects.ImageEffects;
import com.appspot.swisscodemonkeys.image.effects.OverlayEffect;
import com.appspot.swisscodemonkeys.image.effects.OverlayMode;
import com.zalnonex.image.BitmapStore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmpShotTest {
    static void dump(View v, String indent) {
        System.out.println(indent + v.getClass().getSimpleName() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + " req=" + v.isLayoutRequested());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
    @Test
    public void shot() throws Exception {
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        BitmapStore.getInstance().setBitmap(RuntimeEnvironment.getApplication(), b);
        OverlayEffect.create("hearts", OverlayMode.DARK, true, Color.RED,
                RuntimeEnvironment.getApplication(), new ImageEffects(RuntimeEnvironment.getApplication()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyEffectActivity.class)
                .putExtra("effectId", "overlay_hearts");
        ModifyEffectActivity a = Robolectric.buildActivity(ModifyEffectActivity.class, intent).setup().get();
        for (int i = 0; i < 5; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); }
        dump(a.findViewById(com.appspot.swisscodemonkeys.R.id.modify_effect_view), "");
    }
}
