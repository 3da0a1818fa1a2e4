/*
 * Gson reads the nested path items, contentDetails, relatedPlaylists, uploads through the three
 * nested classes. Any level absent from the JSON stays null, so a caller must check each getter
 * before descending. A fresh Gson is made on each parse.
 */
package com.ixtatro.tubegrabber.model.youtube.channel_video;

import com.google.gson.Gson;
import com.ixtatro.tubegrabber.model.youtube.ListResponse;

/**
 * A channels answer with part=contentDetails: each channel's uploads playlist id.
 */
public class ChannelContentDetail extends ListResponse<ChannelContentDetail.Item> {
    public static ChannelContentDetail fromJson(String json) {
        return new Gson().fromJson(json, ChannelContentDetail.class);
    }

    /**
     * Static nested, so Gson can build it without an outer instance.
     */
    public static class Item {
        private ContentDetails contentDetails;

        public ContentDetails getContentDetails() {
            return contentDetails;
        }
    }

    public static class ContentDetails {
        private RelatedPlaylists relatedPlaylists;

        public RelatedPlaylists getRelatedPlaylists() {
            return relatedPlaylists;
        }
    }

    public static class RelatedPlaylists {
        private String uploads;

        public String getUploads() {
            return uploads;
        }
    }
}
