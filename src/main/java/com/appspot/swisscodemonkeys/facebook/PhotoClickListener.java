/*
 * Sends the tapped photo's full-size URL, not its thumbnail, to the activity that handles the
 * SELECT_PHOTO action, as the "url" extra.
 */
package com.appspot.swisscodemonkeys.facebook;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** On-click listener for grid items */
final class PhotoClickListener implements AdapterView.OnItemClickListener {

    private final PhotoList photoList;

    PhotoClickListener(PhotoList photoList) {
        this.photoList = photoList;
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        Photo p = (Photo)photoList.adapter.getItem(position);
        String url = p.url;
        // Hand the selected photo to this app's SELECT_PHOTO handler.
        final String pkg = photoList.getPackageName();
        Intent intent = new Intent("com.appspot.swisscodemonkeys.SELECT_PHOTO");
        // setPackage limits resolution to this app's own package, so only its own handler can
        // receive the URL.
        intent.setPackage(pkg);
        intent.putExtra("url", url);
        photoList.startActivity(intent);
    }
}
