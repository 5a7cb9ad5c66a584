// Stand-in for the Google Mobile Ads SDK's CustomEventBanner (replaces
// com.google.android.gms.ads.mediation.customevent.CustomEventBanner): a banner source that
// mediation asks for an ad.
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;

public interface CustomEventBanner {
    void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter,
            AdSize size, MediationAdRequest mediationAdRequest, Bundle customEventExtras);
}
