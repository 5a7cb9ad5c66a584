// Stand-in for part of Google Play in-app billing v3 (Google's IabHelper, obfuscated inside the
// AppBrain SDK as com.appbrain.a.*); the Play Store billing service can't be had here.
// IabResult: a response code (0 = success) and a message.
package com.appbrain.a;

public class IabResult {
    public final int response;
    public final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }
}
