// Stand-in for the Facebook SDK 3 (com.facebook.HttpMethod): the app only reads (GET).
package com.facebook;

public enum HttpMethod {
    GET
}
