/*
 * Parses a category's video list JSON with a fresh Gson per call; Gson throws on malformed input.
 */
package com.ixtatro.tubegrabber.model.youtube.category_video;

import com.google.gson.Gson;
import com.ixtatro.tubegrabber.model.youtube.ListResponse;

public class CategoryVideo extends ListResponse<Item> {
    public static CategoryVideo fromJson(String json) {
        return new Gson().fromJson(json, CategoryVideo.class);
    }
}
