/*
 * Looks up the title, thumbnail and arrow views once per row so that binding can reuse them. The
 * fields are public and non-final, so adapters set text, images and visibility directly. A layout
 * lacking one of the ids leaves that field null.
 */
package com.ixtatro.tubegrabber.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatro.tubegrabber.R;

/**
 * Holds the views of one row_video row.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    public TextView titleTextView;
    public ImageView thumbnailsImageView;
    public ImageView proceedImageView;

    public VideoViewHolder(View itemView) {
        super(itemView);
        titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
        thumbnailsImageView = (ImageView) itemView.findViewById(R.id.thumbnailsImageView);
        proceedImageView = (ImageView) itemView.findViewById(R.id.proceedImageView);
    }
}
