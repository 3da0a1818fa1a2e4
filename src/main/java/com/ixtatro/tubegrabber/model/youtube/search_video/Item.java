/*
 * A video search hit whose id Gson reads as an Id object, not a string.
 */
package com.ixtatro.tubegrabber.model.youtube.search_video;

import com.ixtatro.tubegrabber.model.youtube.Id;
import com.ixtatro.tubegrabber.model.youtube.Resource;

public class Item extends Resource<Id> {
}
