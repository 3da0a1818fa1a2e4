/*
 * Binds items from the category_video model to row_video rows in a RecyclerView. Each row shows
 * the snippet title and the default thumbnail. Tapping the arrow passes a youtu.be link to
 * App.getYoutubeDownloadUrl, and tapping the thumbnail opens PlayActivity with the video id. The
 * adapter keeps the caller's list by reference, so changes to it need the usual notify calls to
 * reach the view.
 */
package com.ixtatro.tubegrabber.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ixtatro.tubegrabber.App;
import com.ixtatro.tubegrabber.R;
import com.ixtatro.tubegrabber.activities.PlayActivity;
import com.ixtatro.tubegrabber.model.youtube.category_video.Item;
import com.ixtatro.tubegrabber.view.VideoViewHolder;

import java.util.List;

public class CategoryVideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {
    private Context context;
    App app;

    List<Item> items;
    /**
     * No method here reads these. getItemViewType isn't overridden, so every row gets the default
     * type and the single row_video layout.
     */
    int AD_TYPE = 0;
    int CONTENT_TYPE = 1;

    public CategoryVideoAdapter(List<Item> items, Context context) {
        this.items = items;
        this.context = context;
        app = new App();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when rows are inserted or moved.
        return position;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {
            // Listeners are reassigned on every bind because holders are recycled. The final item
            // captured here ties each click to the row's current data.
            final Item item = items.get(position);
            holder.titleTextView.setText(item.getSnippet().getTitle());
            holder.proceedImageView.setImageResource(R.drawable.arrow_down_primary);
            holder.proceedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    app.getYoutubeDownloadUrl(context, "https://youtu.be/" + item.getId());
                }
            });
            // Glide shows the placeholder until the thumbnail arrives and replaces any earlier
            // request into this recycled ImageView.
            Glide.with(context)
                    .load(item.getSnippet().getThumbnails().getDefault().getUrl())
                    .centerCrop()
                    .placeholder(R.drawable.ic_photo_black_48dp)
                    .crossFade()
                    .into(holder.thumbnailsImageView);


            //if item click active so go to play screen

            holder.thumbnailsImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle mbundle= new Bundle();
                    // PlayActivity receives the id under the Video_ID key.
                    mbundle.putString("Video_ID",item.getId());
                    Intent intent = new Intent(context, PlayActivity.class);
                    intent.putExtras(mbundle);
                    context.startActivity(intent);
                }
            });
        }


}
