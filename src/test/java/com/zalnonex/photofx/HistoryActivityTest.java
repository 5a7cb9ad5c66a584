package com.zalnonex.photofx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnonex.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryActivityTest {

    /**
     * Writes a small JPEG into the save folder and backdates its modified time, which the tests
     * expect the list to sort on and show as an age.
     */
    private static File save(String name, long ageMillis) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), HistoryActivity.SAVE_FOLDER);
        // mkdirs returns false when the folder already exists; the result is not needed.
        folder.mkdirs();
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        file.setLastModified(System.currentTimeMillis() - ageMillis);
        return file;
    }

    private static String dateText(HistoryActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.history_list);
        return ((TextView) activity.adapter.getView(position, null, list).findViewById(R.id.date)).getText().toString();
    }

    @Test
    public void listsNewestFirstWithTheirAgeAndATapOpensTheEditor() throws Exception {
        // Made out of order so only sorting can give the expected list; the extra minute or second
        // keeps each age past its boundary while the test runs.
        File hours = save("b.jpeg", (3 * 60 + 5) * 60000L);
        File days = save("c.jpeg", 3 * 86400000L + 60000L);
        File minutes = save("a.jpeg", 5 * 60000L + 1000L);
        File now = save("d.jpeg", 0);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        assertEquals(4, activity.adapter.getCount());
        assertEquals(now, activity.adapter.getItem(0));
        assertEquals(minutes, activity.adapter.getItem(1));
        assertEquals(hours, activity.adapter.getItem(2));
        assertEquals(days, activity.adapter.getItem(3));
        // Ages below one minute show as text, not as "0 minutes".
        assertEquals("under a minute ago", dateText(activity, 0));
        assertEquals("5 minutes ago", dateText(activity, 1));
        assertEquals("3 hours 5 minutes ago", dateText(activity, 2));
        assertEquals("3 days ago", dateText(activity, 3));

        ListView list = (ListView) activity.findViewById(R.id.history_list);
        // Position 1 is the file aged 5 minutes; the editor gets its file Uri as data.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.fromFile(minutes), started.getData());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndRefreshes() throws Exception {
        File kept = save("kept.jpeg", 60000L);
        File deleted = save("deleted.jpeg", 0);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.history_list);

        // Position 0 is the newest file, the one made with age 0.
        activity.adapter.getView(0, null, list).findViewById(R.id.delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap only asks; the file stays until the dialog is confirmed.
        assertTrue(deleted.exists());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(deleted.exists());
        // The adapter must be refilled after the delete, leaving only the kept file.
        assertEquals(1, activity.adapter.getCount());
        assertEquals(kept, activity.adapter.getItem(0));
    }
}
