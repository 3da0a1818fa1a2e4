/*
 * Shows a channel's playlists and opens one when it is tapped. onCreateView reads the channel ID
 * from the arguments and requests up to 50 of the channel's playlists through HttpGetString. The
 * callback parses the string into a ChannelPlaylist and attaches a ChannelPlaylistAdapter. That
 * adapter's click listener starts PlayListItemsActivity with the tapped playlist's ID, so control
 * moves from this list to a single playlist's videos.
 */
package com.ixtatro.tubegrabber.fragment.channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatro.tubegrabber.R;
import com.ixtatro.tubegrabber.activities.PlayListItemsActivity;
import com.ixtatro.tubegrabber.adapter.ChannelPlaylistAdapter;
import com.ixtatro.tubegrabber.model.youtube.channel_playlist.ChannelPlaylist;
import com.ixtatro.tubegrabber.model.youtube.channel_playlist.Item;
import com.ixtatro.tubegrabber.network.HttpGetString;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Lists the playlists of a channel.
 */
public class ChannelPlaylistFragment extends Fragment {


    // OkHttpClient for executing HTTP requests
    private final OkHttpClient client = new OkHttpClient();

    RecyclerView playListRecyclerView;

    /**
     * The bundle must hold a "CHANNEL_ID" string, which onCreateView reads from the arguments.
     */
    public static ChannelPlaylistFragment newInstance(Bundle bundle) {
        ChannelPlaylistFragment channelplaylistfragment = new ChannelPlaylistFragment();
        channelplaylistfragment.setArguments(bundle);
        return channelplaylistfragment;
    }

    /**
     * Android uses this public no-argument constructor when it recreates the fragment, then
     * restores the arguments.
     */
    public ChannelPlaylistFragment() {
    }

    static String channelID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_playlist, whose list has the id playListRecyclerView, instead of the
        // fragment_video layout the video lists use.
        View rootView = inflater.inflate(R.layout.fragment_playlist, container, false);
        channelID = this.getArguments().getString("CHANNEL_ID");
        playListRecyclerView = (RecyclerView) rootView.findViewById(R.id.playListRecyclerView);
        playListRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        playListRecyclerView.setLayoutManager(mLayoutManager);


        // Asks for playlists with snippet only, at 50 per page and with no page token. A channel
        // with more than 50 playlists therefore shows just the first 50.
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme("https")
                .host("www.googleapis.com")
                .addPathSegment("youtube")
                .addPathSegment("v3")
                .addPathSegment("playlists")
                .addQueryParameter("part", "snippet")
                .addQueryParameter("channelId", channelID)
                .addQueryParameter("maxResults", "50")
                .addQueryParameter("key", "YOUR_API_KEY")
                .build();

        HttpGetString httpGetString = new HttpGetString(getActivity(), client, httpUrl, new HttpGetString.Callback() {
            @Override
            public void call(String string) {

                channelPlaylist = ChannelPlaylist.fromJson(string);
                Log.d("CategoryVideo", channelPlaylist.getItems().size() + "");
                // The click listener is built inside the callback, so taps can only happen after
                // the playlists have loaded.
                channelPlaylistAdapter = new ChannelPlaylistAdapter(channelPlaylist.getItems(), getActivity(), new ChannelPlaylistAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Item item) {
                        Bundle b = new Bundle();
                        // The tapped item's ID goes under "PLAYLIST_ID", the key
                        // PlayListItemsFragment reads for its playlistId query.
                        b.putString("PLAYLIST_ID", item.getId());
                        Intent i = new Intent(getActivity(), PlayListItemsActivity.class);
                        i.putExtras(b);
                        startActivity(i);

                    }
                });
                playListRecyclerView.setAdapter(channelPlaylistAdapter);


            }
        });
        httpGetString.execute();

        return rootView;
    }

    ChannelPlaylist channelPlaylist;
    ChannelPlaylistAdapter channelPlaylistAdapter;


}
