/*
 * Opens the photo grid for a tapped album. It looks up the album at the tapped position in the
 * adapter and starts PhotoList with the album's request path and title as the "album" and "title"
 * extras, which PhotoList reads back in its onCreate.
 */
package com.appspot.swisscodemonkeys.facebook;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

/**
 * On-click listener for the Facebook album list.
 */
final class AlbumClickListener implements android.widget.AdapterView.OnItemClickListener {

    private final AlbumList albumList;
    private final ArrayAdapter adapter;

    AlbumClickListener(AlbumList albumList, ArrayAdapter adapter) {
        this.albumList = albumList;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        Album album = (Album)adapter.getItem(position);
        Intent intent = new Intent(albumList, PhotoList.class);
        intent.putExtra("album", album.path);
        intent.putExtra("title", album.title);
        albumList.startActivity(intent);
    }
}
