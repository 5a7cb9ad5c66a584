package com.appspot.swisscodemonkeys.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.android.R;

import com.zalnonex.image.BitmapStore;
import com.zalnonex.photofx.EditorActivity;

import common.BackgroundTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FacebookPickerTest {
    private File root;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own directory: every subdirectory is an album and its PNG files are
        // its photos.
        root = Files.createTempDirectory("fb").toFile();
        System.setProperty("facebook.photos.dir", root.getPath());
        // Drops any session an earlier test left open.
        Session.setActiveSession(null);
    }

    @After
    public void tearDown() {
        // Clearing the property keeps the directory from leaking into other test classes.
        System.clearProperty("facebook.photos.dir");
    }

    /**
     * Photos are named p00, p01, ... with two digits so they sort in creation order; each is a 4x4
     * PNG.
     */
    private File album(String name, int photos) throws Exception {
        File dir = new File(root, name);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < photos; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("p%02d.png", i)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return dir;
    }

    /** Runs what the background executor has queued, then the results posted to the main thread. */
    private static void settle() throws InterruptedException {
        // Five rounds cover background results that, once posted to the main thread, queue more
        // background work. Waiting on the marker task assumes the executor runs earlier tasks
        // first.
        for (int i = 0; i < 5; i++) {
            CountDownLatch done = new CountDownLatch(1);
            BackgroundTask.execute(done::countDown);
            assertTrue(done.await(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private PhotoList photoList(String album) throws InterruptedException {
        // PhotoList is only used with an active session here, so one is opened before it starts.
        Session.openActiveSession(null, false, null, null);
        Intent intent = new Intent().putExtra("album", album).putExtra("title", album);
        PhotoList list = Robolectric.buildActivity(PhotoList.class, intent).setup().get();
        settle();
        return list;
    }

    @Test
    public void picksPhotoFromAlbumList() throws Exception {
        File trip = album("Trip", 2);
        album("Empty", 0);
        // A non-image file in the album must not be counted as a photo.
        new File(trip, "notes.txt").createNewFile();

        FacebookPickImageActivity pick = Robolectric.buildActivity(FacebookPickImageActivity.class).setup().get();
        settle();
        Intent albums = shadowOf(pick).getNextStartedActivity();
        assertEquals(AlbumList.class.getName(), albums.getComponent().getClassName());

        AlbumList albumList = Robolectric.buildActivity(AlbumList.class, albums).setup().get();
        ListView listView = albumList.findViewById(R.id.listView1);
        // Rows read name|count: "Photos of You" comes first with a blank count, and Trip shows 2
        // because notes.txt is skipped.
        String[] expected = {"Photos of You|", "Empty|", "Trip|2"};
        assertEquals(expected.length, listView.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            View row = listView.getAdapter().getView(i, null, listView);
            assertEquals(expected[i], ((TextView) row.findViewById(R.id.album_name)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.count)).getText());
        }
        // Position 2 is the Trip album.
        listView.performItemClick(null, 2, 2);
        Intent photos = shadowOf(albumList).getNextStartedActivity();

        PhotoList photoList = Robolectric.buildActivity(PhotoList.class, photos).setup().get();
        settle();
        GridView grid = photoList.findViewById(R.id.gridView1);
        assertEquals(2, grid.getAdapter().getCount());
        // Building a cell starts its thumbnail load, hence the second settle.
        View cell = grid.getAdapter().getView(1, null, grid);
        settle();
        Drawable thumbnail = ((ImageView) cell.findViewById(R.id.ImageView01)).getDrawable();
        // A width of 4 shows the decoded photo is in the cell.
        assertEquals(4, ((BitmapDrawable) thumbnail).getBitmap().getWidth());
        grid.performItemClick(null, 1, 1);
        Intent selected = shadowOf(photoList).getNextStartedActivity();
        assertEquals("com.appspot.swisscodemonkeys.SELECT_PHOTO", selected.getAction());
        // Position 1 is the second photo, p01.png, passed as a file URI.
        assertEquals(new File(trip, "p01.png").toURI().toString(), selected.getStringExtra("url"));

        // The editor loads the selected url into the bitmap store, which the width check below
        // confirms.
        Robolectric.buildActivity(EditorActivity.class, selected.setClass(photoList, EditorActivity.class)).setup();
        settle();
        assertEquals(4, BitmapStore.getInstance().getBitmap().getWidth());
    }

    @Test
    public void pagingStopsAtLastPageAndOnRepeatedNextLink() throws Exception {
        album("Big", 30);
        PhotoList list = photoList("Big/photos");
        // After the first page the adapter reports 28 cells; selecting the last one, index 27,
        // must load the rest: 30 items over 2 pages.
        assertEquals(28, list.adapter.getCount());
        ((GridView) list.findViewById(R.id.gridView1)).setSelection(27);
        settle();
        assertEquals(30, list.adapter.data.items.size());
        assertEquals(30, list.adapter.getCount());
        assertEquals(2, list.adapter.pageIndex);

        // A limit of 0 makes the Graph link to the same page again.
        PhotoGridAdapter adapter = new PhotoGridAdapter(list, "Big/photos");
        // params is private, so reflection is used to change the request limit.
        Field params = PhotoGridAdapter.class.getDeclaredField("params");
        params.setAccessible(true);
        ((Bundle) params.get(adapter)).putString("limit", "0");
        // Three calls: the repeated next link must stop paging, leaving no items, pageIndex at 2
        // and no load task pending.
        adapter.loadNextPage();
        settle();
        adapter.loadNextPage();
        settle();
        adapter.loadNextPage();
        settle();
        assertEquals(0, adapter.data.items.size());
        assertEquals(2, adapter.pageIndex);
        assertNull(adapter.loadTask);
    }

    @Test
    public void emptyAlbumShowsEmptyMessage() throws Exception {
        album("Empty", 0);
        PhotoList list = photoList("Empty/photos");
        // An empty album gives a single cell, a TextView with the empty message, built even with a
        // null parent.
        assertEquals(1, list.adapter.getCount());
        TextView empty = (TextView) list.adapter.getView(0, null, null);
        assertEquals(list.getString(R.string.facebook_album_empty), empty.getText().toString());
    }
}
