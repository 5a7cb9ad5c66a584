// Stand-in for the Google Mobile Ads SDK's AdRequest (replaces com.google.android.gms.ads.AdRequest):
// an ad request with its keywords and the error codes the app reports. No network.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_NO_FILL = 3;

    final Set<String> keywords;

    private AdRequest(Builder builder) {
        keywords = new HashSet<String>(builder.keywords);
    }

    public static final class Builder {
        final Set<String> keywords = new HashSet<String>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
