/*
 * Parses video search JSON with a fresh Gson per call; Gson throws on malformed input.
 */
package com.ixtatro.tubegrabber.model.youtube.search_video;

import com.google.gson.Gson;
import com.ixtatro.tubegrabber.model.youtube.ListResponse;

public class SearchVideo extends ListResponse<Item> {
    public static SearchVideo fromJson(String json) {
        return new Gson().fromJson(json, SearchVideo.class);
    }
}
