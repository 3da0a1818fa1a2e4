/*
 * Gson target that TitleAdapter reads for the title and thumbnails; a missing thumbnails object
 * stays null, and TitleAdapter checks for that before loading an image.
 */
package com.ixtatro.tubegrabber.model.youtube;

/**
 * An item's snippet. Only playlist items carry resourceId, the id of the video they hold.
 */
public class Snippet {
    private String title;
    private Thumbnails thumbnails;
    private Id resourceId;

    public String getTitle() {
        return title;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public Id getResourceId() {
        return resourceId;
    }
}
