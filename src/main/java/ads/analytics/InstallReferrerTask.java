/*
 * Sends the install referrer to Google Analytics once, as a "market_install" event. The referrer
 * is split into &-separated key=value pairs. utm_campaign becomes the action. utm_term or
 * utm_content becomes the label, with utm_medium as a fallback, and rowindex becomes the value.
 * The target's started flag and the "cmn.reftracked" preference stop repeat sends.
 */
package ads.analytics;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import common.ConfigManager;
import common.ReferrerReceiver;

import java.net.URLDecoder;

/**
 * Background task to send install referrer record to analytics provider.
 * Records from the install package referrer intent and other utm_ params.
 *
 */
final class InstallReferrerTask implements Runnable {
    final AnalyticsTracker target;

    InstallReferrerTask(AnalyticsTracker target) {
        this.target = target;
    }

    /**
     * Sends the install referrer once and remembers that it was sent.
     *
     */
    @Override
    public final void run() {
        if (!target.started) {
            AnalyticsTracker p = target;
            String referrer = ReferrerReceiver.getReferrer(target.appContext);
            if (referrer == null) {
                // A missing referrer becomes "null", which has no campaign and so is sent as the
                // label under action "none".
                referrer = "null";
            }
            
            SharedPreferences pref = PreferenceManager
                    .getDefaultSharedPreferences(p.appContext);
            // The referrer was sent in an earlier run, so only mark started and return.
            if (pref.getBoolean("cmn.reftracked", false)) {
                p.started = true;
                return;
            }

            try {
                // A referrer with "%26" but no "&" is decoded once as a whole, e.g.
                // "utm_campaign%3Dspring%26utm_medium%3Dcpc" becomes
                // "utm_campaign=spring&utm_medium=cpc"; if decoding fails, it stays unchanged.
                if (referrer.contains("%26")) {
                    if (!referrer.contains("&")) {
                        try {
                            referrer = URLDecoder.decode(referrer, "UTF-8");
                        }
                        catch (Throwable throwable) {
                        }
                    }
                }
                String[] arr = referrer.split("&");
                String campaign = null;
                int rowIndex = -1;
                String keyword = "";
                String medium = null;
                for (int j = 0, k = arr.length; j < k; j++) {
                    String field = arr[j];
                    String[] parts = field.split("=");
                    // Only pairs with exactly one "=" count, so "a=b=c" and "a=" are skipped; a
                    // repeated key overwrites the earlier value.
                    if (parts.length == 2) {
                        if ("utm_campaign".equals(parts[0])) {
                            campaign = parts[1];
                        } else if ("rowindex".equals(parts[0])) {
                            try {
                                // A non-numeric rowindex is ignored, leaving -1 as the event
                                // value.
                                rowIndex = Integer.parseInt(parts[1]);
                            } catch(NumberFormatException e) {
                            }
                        } else if ("utm_term".equals(parts[0])) {
                            // Whichever of utm_term and utm_content comes last supplies the label.
                            keyword = URLDecoder.decode(parts[1], "UTF-8")
                                    .replace("+", " ");
                        } else if ("utm_content".equals(parts[0])) {
                            keyword = parts[1];
                        } else if ("utm_medium".equals(parts[0])) {
                            medium = parts[1];
                        }
                    }
                }
                // utm_medium becomes the label only when neither term nor content gave a non-empty
                // value.
                if (keyword == null || keyword.length() == 0) {
                    if (medium != null) {
                        keyword = medium;
                    }
                }

                if (campaign == null) {
                    // campaign unspecified: report the raw referrer
                    campaign = "none";
                    keyword = referrer;
                } else {
                    // A "pname:" label overrides the action, e.g.
                    // "utm_campaign=x&utm_content=pname:app" sends action "packageName".
                    if (keyword != null && keyword.startsWith("pname:")) {
                        campaign = "packageName";
                    }
                }
                p.tracker
                        .send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory(
                                "market_install").setAction(campaign).setLabel(keyword).setValue(
                                rowIndex).build());
            } catch (Throwable t) {
            }
            // The flag is written even if parsing or sending threw, so a failed send is not
            // retried in a later run.
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("cmn.reftracked", true);
            ConfigManager.getInstance().apply(editor);
            p.started = true;
        }
    }
}
