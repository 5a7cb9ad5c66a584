/*
 * Fills each row of the album list with an album's title and photo count. It reuses the recycled
 * row when the list passes one in, and otherwise inflates a new row through the owning activity's
 * inflater service.
 */
package com.appspot.swisscodemonkeys.facebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.android.R;

/**
 * Adapter for the Facebook album list.
 */
final class AlbumAdapter extends ArrayAdapter<Album> {
    private final AlbumList albumList;

    AlbumAdapter(AlbumList albumList, Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.albumList = albumList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view== null) {
            LayoutInflater li = (LayoutInflater)albumList.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.album_item, null);
        }

        Album album = getItem(position);
        if (album != null) {
            TextView albumName = (TextView)view.findViewById(R.id.album_name); 
            TextView count = (TextView)view.findViewById(R.id.count);
            albumName.setText(album.title);
            // A count of 0 shows as blank. optInt gives 0 when the album JSON has no count field,
            // and the "Photos of You" entry never sets one, so neither row shows "0".
            if (album.count!=0) {
                count.setText(Integer.toString(album.count));
            } else {
                count.setText("");
            }
        }
        return view;
    }
}
