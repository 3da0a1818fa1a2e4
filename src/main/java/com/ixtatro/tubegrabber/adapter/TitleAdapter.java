/*
 * Shared base for the list adapters. It keeps the item list and context given at construction and
 * inflates row_video for each holder. Binding sets a Resource's snippet title and default
 * thumbnail through Glide, and each row tap goes to the subclass's onItemClick with the item bound
 * at that position.
 */
package com.ixtatro.tubegrabber.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ixtatro.tubegrabber.R;
import com.ixtatro.tubegrabber.model.youtube.Resource;
import com.ixtatro.tubegrabber.model.youtube.Snippet;
import com.ixtatro.tubegrabber.view.VideoViewHolder;

import java.util.List;

/**
 * One row_video row per item with its title, and its thumbnail where the answer has one; the
 * download arrow is hidden. A tap on the row goes to onItemClick.
 */
abstract class TitleAdapter<T extends Resource<?>> extends RecyclerView.Adapter<VideoViewHolder> {
    /**
     * Held by reference, not copied, so the row count and order come straight from the caller's
     * list.
     */
    private final List<T> items;
    private final Context context;

    TitleAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    abstract void onItemClick(T item);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        final T item = items.get(position);
        Snippet snippet = item.getSnippet();
        holder.titleTextView.setText(snippet.getTitle());
        holder.proceedImageView.setVisibility(View.GONE);
        // A null thumbnails object hides the image view. Otherwise the default size's url is
        // loaded, with the photo icon shown until the image arrives.
        if (snippet.getThumbnails() == null) {
            holder.thumbnailsImageView.setVisibility(View.GONE);
        } else {
            Glide.with(context)
                    .load(snippet.getThumbnails().getDefault().getUrl())
                    .centerCrop()
                    .placeholder(R.drawable.ic_photo_black_48dp)
                    .crossFade()
                    .into(holder.thumbnailsImageView);
        }
        // The listener captures the final item at bind time, so a tap reports the item bound to
        // this holder when the listener was set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(item);
            }
        });
    }
}
