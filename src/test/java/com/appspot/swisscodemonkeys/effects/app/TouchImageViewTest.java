package com.appspot.swisscodemonkeys.effects.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {

    @Test
    public void takesTouchesAgainAfterTheSnapBackAnimation() throws Exception {
        TouchImageView view = new TouchImageView(RuntimeEnvironment.getApplication());
        view.setBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 100, 100);
        final int[] starts = new int[1];
        view.setTouchHandler(new ImageMatrixListener() {
            @Override
            public void onGestureStart() {
                starts[0]++;
            }

            @Override
            public void onTransform(float newX, float newY, float x, float y, float radius) {
            }

            @Override
            public void onGestureEnd() {
            }
        });

        // Halving the scale shrinks the 40x40 bitmap inside the 100x100 view, so snapToBounds has
        // to animate it back and sets animating.
        view.matrix.postScale(0.5f, 0.5f);
        view.snapToBounds();
        assertTrue(view.animating);
        // Each round sleeps 20 ms of real time and runs 50 ms of main-looper time, for at most 100
        // rounds; if animating is still set after that, the touch check below fails.
        for (int i = 0; i < 100 && view.animating; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        long now = SystemClock.uptimeMillis();
        // A down event in the middle of the view after the animation must start exactly one
        // gesture.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        assertEquals(1, starts[0]);
    }
}
