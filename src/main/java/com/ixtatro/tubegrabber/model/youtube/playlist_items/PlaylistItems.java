/*
 * Parses playlist item JSON with a fresh Gson per call; Gson throws on malformed input.
 */
package com.ixtatro.tubegrabber.model.youtube.playlist_items;

import com.google.gson.Gson;
import com.ixtatro.tubegrabber.model.youtube.ListResponse;

public class PlaylistItems extends ListResponse<Item> {
    public static PlaylistItems fromJson(String json) {
        return new Gson().fromJson(json, PlaylistItems.class);
    }
}
