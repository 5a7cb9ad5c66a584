/*
 * Builds the album picker from the raw JSON that AlbumLoadTask puts in the "albums" extra. A fixed
 * entry for me/photos always comes first, followed by one entry per item of the response's data
 * array. Tapping any entry opens the photo grid.
 */
package com.appspot.swisscodemonkeys.facebook;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ads.analytics.SCMAnalytics;

import common.SCMActivity;

import com.facebook.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a list of user albums. 
 */
public class AlbumList extends SCMActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albums);
        setTitle("Select Facebook Album");
                
        ListView listView = (ListView)findViewById(R.id.listView1);        
        ArrayAdapter<Album> albumAdapter = new AlbumAdapter(this, this, R.layout.album_item);
        listView.setAdapter(albumAdapter);
        
        // Add a pseudo-album for photos of the user.
        Album album = new Album();
        {
            album.title = "Photos of You";
            album.path = "me/photos";
            albumAdapter.add(album);
        }        
        // Add the real albums.
        String json = getIntent().getExtras().getString("albums");
        try {
            final JSONObject obj = new JSONObject(json);
            JSONArray data = obj.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                album = new Album();
                album.title = item.getString("name");
                // Each album's photos are requested at "<id>/photos". optInt leaves count at 0
                // when the field is missing.
                album.path = item.getString("id") + "/photos";
                album.count = item.optInt("count");
                albumAdapter.add(album);
            }

        } catch (JSONException e) {
            // A malformed response stops adding at the failing item. The list still shows the
            // fixed entry and any albums added before the error.
            e.printStackTrace();
        }
        albumAdapter.notifyDataSetChanged();
        
        listView.setOnItemClickListener(new AlbumClickListener(this, albumAdapter));
        SCMAnalytics.trackActivity(this);
    }
}
