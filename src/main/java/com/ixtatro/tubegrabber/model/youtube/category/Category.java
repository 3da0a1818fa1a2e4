/*
 * Parses category JSON into its items and builds a new Gson on each call; malformed JSON makes
 * Gson throw JsonSyntaxException.
 */
package com.ixtatro.tubegrabber.model.youtube.category;

import com.google.gson.Gson;
import com.ixtatro.tubegrabber.model.youtube.ListResponse;

public class Category extends ListResponse<Item> {
    public static Category fromJson(String json) {
        return new Gson().fromJson(json, Category.class);
    }
}
