/*
 * Parses most-popular video JSON with a fresh Gson per call; Gson throws on malformed input.
 */
package com.ixtatro.tubegrabber.model.youtube.mostpopular;

import com.google.gson.Gson;
import com.ixtatro.tubegrabber.model.youtube.ListResponse;

public class MostPopularVideo extends ListResponse<Item> {
    public static MostPopularVideo fromJson(String json) {
        return new Gson().fromJson(json, MostPopularVideo.class);
    }
}
