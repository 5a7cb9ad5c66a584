package com.zalnonex.photofx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric: launches the manifest's launcher activity (the application class
 * runs first), writes a picture of the screen and prints what is on it. With -Dphotofx.pick=<image
 * file> it then picks that image in the gallery and shows the editor it opens in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Finds the launcher through the package manager, as a device launcher would; exactly one
        // must exist or the choice would be arbitrary.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        // Sets the component so the intent names the activity that is built below.
        main.setClassName(main.getPackage(), launchers.get(0).activityInfo.name);
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // The class comes from the manifest, so the run follows any change of launcher activity;
        // window focus is sent as on a device.
        Activity home = Robolectric.buildActivity(
                Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main)
                .setup().windowFocusChanged(true).get();
        // Lets background loads finish before the screen is drawn.
        EditorActivityTest.settle();
        show(home, "photofx-home.png");

        // Without the property the run ends after the home screen.
        String pick = System.getProperty("photofx.pick");
        if (pick != null) {
            home.findViewById(com.zalnonex.R.id.gallery_button).performClick();
            Intent picked = new Intent().setData(Uri.fromFile(new File(pick)));
            // Answers the gallery request with the given file, as if the user had picked it.
            shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(),
                    Activity.RESULT_OK, picked);
            Intent select = shadowOf(home).getNextStartedActivity();
            System.out.println("Started: " + select);
            Activity editor = Robolectric.buildActivity(EditorActivity.class, select).setup()
                    .windowFocusChanged(true).get();
            EditorActivityTest.settle();
            // The banner loads on a thread of its own; the host draws no frames, so end its fade-in.
            ViewGroup banner = (ViewGroup) editor.findViewById(com.zalnonex.R.id.ad_view);
            // Up to 300 tries of 10 ms, about 3 s, for the banner to get a child; idling each time
            // runs what the loading thread posted.
            for (int i = 0; i < 300 && banner.getChildCount() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A banner that never loads is drawn empty instead of failing the run.
            if (banner.getChildCount() > 0) {
                banner.getChildAt(0).clearAnimation();
            }
            show(editor, "photofx-editor.png");
        }
    }

    private static void show(Activity activity, String fileName) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Needs a laid-out window: a width or height of 0 makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // Fixed name in java.io.tmpdir, so each run overwrites the picture.
        File file = new File(System.getProperty("java.io.tmpdir"), fileName);
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " ("
                + activity.getTitle() + "), picture in " + file + ":");
        print(root, "  ");
    }

    /** Prints the views on the screen that have an id, a text or an image. */
    private static void print(View view, String indent) {
        // Hidden views and views wholly off screen are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = null;
        try {
            // Ids of 0 or below name no resource and are not looked up.
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        } catch (RuntimeException e) {
            // An id made at run time has no name.
        }
        StringBuilder line = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Button is a TextView, so it is told apart inside this branch.
            line.append(view instanceof Button ? " button \"" : " text \"")
                    .append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line.append(" image ").append(((ImageView) view).getDrawable().getIntrinsicWidth())
                    .append('x').append(((ImageView) view).getDrawable().getIntrinsicHeight());
        }
        boolean shown = id != null || line.length() > 0;
        if (shown) {
            System.out.println(indent + view.getClass().getSimpleName()
                    + (id != null ? " #" + id : "") + line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children of unprinted views keep the parent's indent, so nesting shows printed
                // levels only.
                print(((ViewGroup) view).getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }
}
