/*
 * For a fixed set of target packages, rebuilds the outgoing text so that the text plus the input's
 * replacement_url fits in 140 characters, and removes the subject extra. The text comes from the
 * twitter_text input extra or, when that is absent, from the output's existing text.
 */
package chooser.handlers;

import android.content.Context;
import android.content.Intent;

import chooser.ShareHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class TwitterTextHandler implements ShareHandler {
    
    private static final Set<String> twitterPackages = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
        "com.twidroidpro",
        "com.thedevcats.twit2go",
        "com.disretrospect.twidgit",
        "com.code.twitter",
        "com.twidroid",
        "com.htc.htctwitter",
        "com.seesmic",
        "com.swift_app.app",
        "com.xeeku_market.twitter.core",
        "com.handmark.tweetcaster",
        "com.hootsuite.droid.full",
        "com.hootsuite.droid.lite",
        "com.twitter.android",
        "com.levelup.touiteur",
        "com.levelup.touiteurpremium",
        "com.handmark.tweetcaster.premium",
        "com.thedeck.android.app")));
    
    @Override
    public final boolean handle(Context context, String targetId, Intent input, Intent output) {
        if (twitterPackages.contains(targetId)) {
            String replacementUrl = input.getStringExtra("replacement_url");
            String twitterText = input.getStringExtra("twitter_text");
            if (twitterText == null) {
                twitterText = output.getStringExtra(Intent.EXTRA_TEXT);
            }
            
            if (twitterText != null) {
                twitterText = twitterText.trim();
                // A URL longer than 140 characters is not appended at all, and the trimmed text is
                // sent as it is.
                if (replacementUrl != null && replacementUrl.length() <= 140) {
                    // drop the URL from the end of the text so it is not appended twice
                    if (twitterText.endsWith(replacementUrl)) {
                        twitterText = twitterText.substring(0, twitterText.length() - replacementUrl.length());
                    }
                    
                    // Example: 100 characters of text plus a 20-character URL need 100+1+20=121,
                    // which fits, so the two are joined with one space.
                    if ((twitterText.length() + 1 + replacementUrl.length()) <= 140) {
                        twitterText = twitterText + " " + replacementUrl;
                    }
                    else {
                        // A URL of 136 characters or more leaves no room for the 4-character "...
                        // " marker, so only the URL is sent.
                        if (replacementUrl.length() >= 136) {
                            twitterText = replacementUrl;
                        }
                        else {
                            // The text doesn't fit; chop off the end and replace it with "..."
                            int targetLen = 136 - replacementUrl.length();
                            // Example: a 36-character URL gives targetLen 100, and 100 characters
                            // plus "... " plus the URL make 140. Failing the fit check means the
                            // text is longer than 139 minus the URL length, so it is always longer
                            // than targetLen.
                            String truncated = twitterText.substring(0, targetLen).trim();
                            twitterText = truncated + "... " + replacementUrl;
                        }
                    }
                }
            }
            // These run even when no text was found, in which case EXTRA_TEXT is set to null.
            output.removeExtra(Intent.EXTRA_SUBJECT);
            output.putExtra(Intent.EXTRA_TEXT, twitterText);
        }
        return false;
    }
}
