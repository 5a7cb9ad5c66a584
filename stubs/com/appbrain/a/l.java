// Stand-in for part of Google Play in-app billing v3 (Google's IabHelper, obfuscated inside the
// AppBrain SDK as com.appbrain.a.*); the Play Store billing service can't be had here.
// l replaces IabResult: a response code (0 = success) and a message.
package com.appbrain.a;

public class l {
    public final int a;
    public final String b;

    public l(int response, String message) {
        this.a = response;
        this.b = message;
    }

    public boolean a() {
        return a == 0;
    }
}
