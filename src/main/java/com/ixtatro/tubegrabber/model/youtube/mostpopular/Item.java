/*
 * A most-popular entry whose id is a plain string rather than an Id object.
 */
package com.ixtatro.tubegrabber.model.youtube.mostpopular;

import com.ixtatro.tubegrabber.model.youtube.Resource;

public class Item extends Resource<String> {
}
