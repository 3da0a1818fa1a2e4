/*
 * Parses playlist search JSON with a fresh Gson per call; Gson throws on malformed input.
 */
package com.ixtatro.tubegrabber.model.youtube.search_playList;

import com.google.gson.Gson;
import com.ixtatro.tubegrabber.model.youtube.ListResponse;

public class SearchPlayList extends ListResponse<Item> {
    public static SearchPlayList fromJson(String json) {
        return new Gson().fromJson(json, SearchPlayList.class);
    }
}
