package com.appspot.swisscodemonkeys.facebook;

/** Represents a photo in the Facebook grid. */
final class Photo {
    /** Facebook photo thumbnail url. */
    protected String thumbnailUrl;
    /** Full-size photo url. */
    protected String url;
}
