// Stand-in for the Facebook SDK 3 (com.facebook.FacebookRequestError): the error of a Graph request.
package com.facebook;

public final class FacebookRequestError {
    private final String message;

    FacebookRequestError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
