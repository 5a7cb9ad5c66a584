package com.appspot.swisscodemonkeys.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.ImageLoader;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.android.R;

import java.io.IOException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import scm.paging.Page;
import scm.paging.PagedData;
import scm.paging.PagingAdapter;

/** 
 * Shows photos from a Facebook album.
 * 
 * The "paging" object in the JSON response contains the URL of the next page.
 */
public final class PhotoGridAdapter extends PagingAdapter {

    /** Path of our album. */
    private String albumPath;
    /** Request parameters for the next page; null when there are no more pages. */
    private Bundle params;
    /** URL of the last requested next page. */
    private String nextPageUrl;

    /**
     * Creates a PhotoGridAdapter. 
     * @param context  The activity that scopes this PhotoGridAdapter
     * @param album  The path of the album to be loaded.
     */
    public PhotoGridAdapter(Activity context, String album) {
        super(context, new PagedData<Photo>());
        albumPath = album;
        this.params = new Bundle();
        // The first request starts at offset 0 and asks for 27 photos, which is nine rows in
        // PhotoList's three-column grid.
        params.putString("offset", "0");
        params.putString("limit", Integer.toString(27));
        loadingLayoutId = R.layout.fb_loading;
    }

    /** Creates an item and the ImageView within it. */
    @Override
    protected View createItemView(Activity context) {
        LayoutInflater li = context.getLayoutInflater();
        View view = li.inflate(R.layout.photo_item, null);                
        // The tag holds the ImageView, so bindItemView needs no findViewById on each bind.
        view.setTag(view.findViewById(R.id.ImageView01));
        return view;
    }

    /** Makes a Facebook request for a page of images. */
    @Override
    protected Page<Photo> loadPage() throws IOException {
        try {
            final Request request = new Request(Session.getActiveSession(), 
                    this.albumPath, this.params, HttpMethod.GET);
            final Response response = request.executeAndWait();
            // An API error becomes an IOException, the one checked exception loadPage may throw.
            if (response.getError() != null) {
                throw new IOException("" + response.getError());
            }
            
            final String json = response.getRawResponse();
            final Page<Photo> page = new Page<Photo>();
    
            JSONObject obj = new JSONObject(json);
            final JSONArray data = obj.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                Photo photo = new Photo();
                photo.thumbnailUrl = item.getString("picture");
                photo.url = item.getString("source");
                page.items.add(photo);                            
            }
            
            // Setup the state of the paging control.
            // Either we stop altogether or we calculate the data for the next request.
            JSONObject pagingObj = obj.optJSONObject("paging");
            // A missing paging object or a missing "next" link marks this as the last page.
            page.lastPage = pagingObj == null || !pagingObj.has("next"); 
            if (!page.lastPage) {
            
                String nextUrl = pagingObj.getString("next");
                if (nextUrl.equals(nextPageUrl)) {
                    // Stop, or the same page would be requested over and over.
                    params = null;
                    page.lastPage = true;
                } else {
                    // We have another page. Let's store the params for the next request.
                    nextPageUrl = nextUrl;
                    // The old values are dropped so that only those in the next URL are sent.
                    // "…?limit=27&after=a%3D" gives limit=27 and after=a=.
                    params.clear();
                    int p = nextUrl.indexOf('?');
                    // Only the query part is parsed; a URL without '?' is split whole.
                    if (p > 0) nextUrl = nextUrl.substring(p+1);
                    for (String param : nextUrl.split("&")) {
                        int n = param.indexOf("=");
                        // Pairs without '=' or with an empty name are skipped. Names are trimmed
                        // and values URL-decoded.
                        if (n > 0) {
                            params.putString(param.substring(0, n).trim(), 
                                URLDecoder.decode(param.substring(n+1)));
                        }
                    }
                }
            } else {
                params = null;
            }
            return page;
        } catch (JSONException e) {
            // JSON errors are rethrown as IOException with their message kept.
            throw new IOException("JSONException:" + e.getMessage());
        }
    }

    @Override
    protected void bindItemView(final Activity context, View item, Object data) {
        Photo photo = (Photo)data;
        ImageView iv = (ImageView)item.getTag();
        // The grid loads only the thumbnail; the full-size url is used when a photo is clicked.
        ImageLoader.getInstance(context).displayImage(iv, photo.thumbnailUrl, R.drawable.fb_placeholder);
    }

    /** View shown when the album is empty. */
    @Override
    protected View createEmptyView(Activity context) {
        TextView tv = new TextView(context);
        tv.setText(R.string.facebook_album_empty);
        return tv;
    }
}
