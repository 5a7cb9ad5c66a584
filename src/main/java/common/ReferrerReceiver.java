/*
 * Stores the referrer extra of a received broadcast in the default shared preferences under
 * cmn.refkey, and getReferrer reads it back, returning null until one has been stored. A broadcast
 * without the extra leaves any stored value untouched, and the edit is applied through
 * ConfigManager.
 */
package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ReferrerReceiver extends BroadcastReceiver {
    
    public static String getReferrer(Context c) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        return preferences.getString("cmn.refkey", null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("cmn.refkey", referrer);
            ConfigManager.getInstance().apply(edit);
        }
    }
}
