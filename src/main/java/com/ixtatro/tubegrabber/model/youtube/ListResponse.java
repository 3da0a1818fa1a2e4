/*
 * Generic Gson target whose subclasses fix T, which lets Gson resolve the item type from the
 * subclass.
 */
package com.ixtatro.tubegrabber.model.youtube;

import java.util.List;

/**
 * The items of a YouTube Data API v3 list answer; each answer's root class names its item type.
 */
public class ListResponse<T> {
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
