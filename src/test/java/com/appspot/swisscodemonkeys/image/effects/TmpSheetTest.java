package com.appspot.swisscodemonkeys.image.effects;

import android.app.Application;
import android.graphics.*;
import java.io.FileOutputStream;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TmpSheetTest {
    @Test
    public void sheet() throws Exception {
        ImageEffects fx = new ImageEffects(RuntimeEnvironment.getApplication());
        ImageEffects.registerDefaults();
        int w = 120, h = 90;
        Bitmap src = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(src);
        Paint p = new Paint();
        p.setShader(new LinearGradient(0, 0, w, h, Color.rgb(30, 120, 220), Color.rgb(240, 200, 40), Shader.TileMode.CLAMP));
        c.drawRect(0, 0, w, h, p);
        p.setShader(null); p.setColor(Color.RED); c.drawCircle(40, 40, 15, p);
        p.setColor(Color.rgb(20, 160, 40)); c.drawRect(70, 50, 110, 80, p);
        p.setColor(Color.BLACK); for (int x = 0; x < w; x += 10) c.drawLine(x, 0, x, h, p);
        List<String> names = new ArrayList<>(ImageEffects.effectsByName.keySet());
        Collections.sort(names);
        names.add(0, "ORIGINAL");
        int cols = 8, rows = (names.size() + cols - 1) / cols;
        Bitmap sheet = Bitmap.createBitmap(cols * (w + 4), rows * (h + 16), Bitmap.Config.ARGB_8888);
        Canvas sc = new Canvas(sheet);
        sc.drawColor(Color.WHITE);
        Paint tp = new Paint(); tp.setColor(Color.BLACK); tp.setTextSize(10);
        for (int i = 0; i < names.size(); i++) {
            String n = names.get(i);
            Bitmap out = n.equals("ORIGINAL") ? src : ImageEffects.effectsByName.get(n).create(fx).apply(src, false);
            int x = (i % cols) * (w + 4), y = (i / cols) * (h + 16);
            sc.drawBitmap(out, null, new Rect(x, y + 14, x + w, y + 14 + h), null);
            sc.drawText(n, x, y + 11, tp);
        }
        try (FileOutputStream f = new FileOutputStream("/tmp/effects-sheet.png")) { sheet.compress(Bitmap.CompressFormat.PNG, 100, f); }
    }
}
