/*
 * Shows an album's photos in a three-column grid backed by PhotoGridAdapter, which loads further
 * pages through its scroll listener. The album path and title come from the extras set by
 * AlbumClickListener. The adapter is kept in a field so PhotoClickListener can look up tapped
 * photos.
 */
package com.appspot.swisscodemonkeys.facebook;

import android.os.Bundle;
import android.widget.GridView;

import ads.analytics.SCMAnalytics;

import common.BackgroundTask;
import common.SCMActivity;

import com.facebook.android.R;

import scm.paging.PagedData;

/** Shows a list of photos. */
public class PhotoList extends SCMActivity {
    
    PhotoGridAdapter adapter;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photos);
        
        String title = getIntent().getExtras().getString("title");
        setTitle(title);
        
        String albumPath = getIntent().getExtras().getString("album");        
        GridView gridView = (GridView)findViewById(R.id.gridView1);
        adapter = new PhotoGridAdapter(this, albumPath);
        gridView.setNumColumns(3);
        gridView.setAdapter(adapter);
        gridView.setOnScrollListener(adapter.scrollListener);
        
        gridView.setOnItemClickListener(new PhotoClickListener(this));
        
        // Cancel a running load and clear the loaded pages.
        if (adapter.loadTask != null && !adapter.loadTask.cancelled.get()) {
            BackgroundTask task = adapter.loadTask;
            task.cancelled.set(true);
            task.future.cancel(true);
            adapter.loadTask = null;
        }
        // The adapter goes back to page index 0 with no error and no items, so loadNextPage starts
        // at the first page. The constructor requests that page with offset 0 and limit 27.
        adapter.pageIndex = 0;
        PagedData data = adapter.data;
        data.error = null;
        data.items.clear();
        adapter.notifyDataSetChanged();
        
        adapter.loadNextPage();
        SCMAnalytics.trackActivity(this);
    }
}
