/*
 * Plain Gson target with no setters: values arrive only through deserialization, and any unset
 * getter returns null.
 */
package com.ixtatro.tubegrabber.model.youtube;

/**
 * A search result's id, or a playlist item's resourceId: the one field its kind names is set.
 */
public class Id {
    private String videoId;
    private String channelId;
    private String playlistId;

    public String getVideoId() {
        return videoId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPlaylistId() {
        return playlistId;
    }
}
