/*
 * Holds the single image url that TitleAdapter hands to Glide.
 */
package com.ixtatro.tubegrabber.model.youtube;

public class Thumbnail {
    private String url;

    public String getUrl() {
        return url;
    }
}
