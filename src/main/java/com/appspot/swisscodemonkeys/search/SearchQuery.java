/*
 * Plain holder for a query string and a result limit.
 */
package com.appspot.swisscodemonkeys.search;

public final class SearchQuery {

    String query;

    int limit;

}
