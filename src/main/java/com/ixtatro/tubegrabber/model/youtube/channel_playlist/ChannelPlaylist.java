/*
 * Parses a channel's playlist JSON with a fresh Gson per call; Gson throws on malformed input.
 */
package com.ixtatro.tubegrabber.model.youtube.channel_playlist;

import com.google.gson.Gson;
import com.ixtatro.tubegrabber.model.youtube.ListResponse;

public class ChannelPlaylist extends ListResponse<Item> {
    public static ChannelPlaylist fromJson(String json) {
        return new Gson().fromJson(json, ChannelPlaylist.class);
    }
}
