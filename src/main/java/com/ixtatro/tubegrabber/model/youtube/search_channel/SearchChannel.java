/*
 * Parses channel search JSON with a fresh Gson per call; Gson throws on malformed input.
 */
package com.ixtatro.tubegrabber.model.youtube.search_channel;

import com.google.gson.Gson;
import com.ixtatro.tubegrabber.model.youtube.ListResponse;

public class SearchChannel extends ListResponse<Item> {
    public static SearchChannel fromJson(String json) {
        return new Gson().fromJson(json, SearchChannel.class);
    }
}
