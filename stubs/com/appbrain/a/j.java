// Stand-in for part of Google Play in-app billing v3 (Google's IabHelper, obfuscated inside the
// AppBrain SDK as com.appbrain.a.*); the Play Store billing service can't be had here.
// j replaces the setup-finished listener.
package com.appbrain.a;

public interface j {
    void a(l result);
}
