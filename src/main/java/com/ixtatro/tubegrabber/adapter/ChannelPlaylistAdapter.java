/*
 * Lists a channel's playlists with TitleAdapter's row binding and forwards a tapped playlist to
 * the listener given at construction. Every tap calls that listener, so it must not be null.
 */
package com.ixtatro.tubegrabber.adapter;

import android.content.Context;

import com.ixtatro.tubegrabber.model.youtube.channel_playlist.Item;

import java.util.List;

public class ChannelPlaylistAdapter extends TitleAdapter<Item> {

    public interface OnItemClickListener {
        void onItemClick(Item item);
    }

    private final OnItemClickListener listener;

    public ChannelPlaylistAdapter(List<Item> items, Context context, OnItemClickListener listener) {
        super(items, context);
        this.listener = listener;
    }

    @Override
    void onItemClick(Item item) {
        listener.onItemClick(item);
    }
}
