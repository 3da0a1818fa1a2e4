/*
 * Maps the JSON key default, which is a Java keyword, onto defaultThumbnail through
 * SerializedName; other sizes are ignored.
 */
package com.ixtatro.tubegrabber.model.youtube;

import com.google.gson.annotations.SerializedName;

public class Thumbnails {
    @SerializedName("default")
    private Thumbnail defaultThumbnail;

    public Thumbnail getDefault() {
        return defaultThumbnail;
    }
}
