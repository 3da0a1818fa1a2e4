/*
 * A playlist entry: its own id is a string, while its snippet's resourceId holds the video.
 */
package com.ixtatro.tubegrabber.model.youtube.playlist_items;

import com.ixtatro.tubegrabber.model.youtube.Resource;

public class Item extends Resource<String> {
}
