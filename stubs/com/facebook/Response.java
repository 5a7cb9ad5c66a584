// Stand-in for the Facebook SDK 3 (com.facebook.Response): the answer of a Graph request.
package com.facebook;

public class Response {
    private final String rawResponse;
    private final FacebookRequestError error;

    Response(String rawResponse, FacebookRequestError error) {
        this.rawResponse = rawResponse;
        this.error = error;
    }

    public final FacebookRequestError getError() {
        return error;
    }

    public final String getRawResponse() {
        return rawResponse;
    }
}
