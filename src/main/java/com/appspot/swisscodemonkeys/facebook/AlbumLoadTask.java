/*
 * Fetches the user's albums off the main thread with a blocking Graph request for "me/albums" on
 * the active session. Back in onPostExecute, it either hands the raw JSON to AlbumList or shows an
 * error toast. The login activity is finished in both cases, so it is never left on screen.
 */
package com.appspot.swisscodemonkeys.facebook;

import android.content.Intent;
import android.widget.Toast;

import common.BackgroundTask;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;

final class AlbumLoadTask extends BackgroundTask {
    private final FacebookPickImageActivity activity;

    AlbumLoadTask(FacebookPickImageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground() {
        return new Request(Session.getActiveSession(), "me/albums").executeAndWait();
    }

    @Override
    protected void onPostExecute(Object r) {
        Response response = (Response)r;
        if (response != null && response.getError() == null) {
            Intent i = new Intent(activity, AlbumList.class); 
            i.putExtra("albums", response.getRawResponse());
            activity.startActivity(i);
            activity.finish();
        } else {
            Toast.makeText(activity, "There was an error loading the photos. Please try again.", 
                Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
