/*
 * A playlist of a channel, with its id as a plain string and its title in the snippet.
 */
package com.ixtatro.tubegrabber.model.youtube.channel_playlist;

import com.ixtatro.tubegrabber.model.youtube.Resource;

public class Item extends Resource<String> {
}
