package com.appspot.swisscodemonkeys.facebook;

/** 
 * Represents an album in the Facebook photo picker.
 */
final class Album {
    protected String title;
    protected String path;
    /**
     * Photo count; stays 0 when unknown, and AlbumAdapter then shows it as blank.
     */
    protected int count;
}
