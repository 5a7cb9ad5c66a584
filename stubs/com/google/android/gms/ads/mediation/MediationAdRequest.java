// Stand-in for the Google Mobile Ads SDK's MediationAdRequest (replaces
// com.google.android.gms.ads.mediation.MediationAdRequest): the request passed to a custom event.
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
