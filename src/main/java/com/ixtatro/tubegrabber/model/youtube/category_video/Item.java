/*
 * A category listing entry whose id Gson reads as a plain string.
 */
package com.ixtatro.tubegrabber.model.youtube.category_video;

import com.ixtatro.tubegrabber.model.youtube.Resource;

public class Item extends Resource<String> {
}
