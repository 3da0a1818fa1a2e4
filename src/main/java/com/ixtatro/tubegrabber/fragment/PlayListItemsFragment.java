/*
 * Shows the videos of one playlist. The factory stores the bundle as arguments, and onCreateView
 * reads the playlist ID from them. It then requests the playlist's items from the YouTube Data API
 * through HttpGetString. The callback parses the string into PlaylistItems and sets a
 * PlayListItemAdapter on the list. The view is returned before that happens, so the list has no
 * adapter until the callback runs.
 */
package com.ixtatro.tubegrabber.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatro.tubegrabber.App;
import com.ixtatro.tubegrabber.R;
import com.ixtatro.tubegrabber.adapter.PlayListItemAdapter;
import com.ixtatro.tubegrabber.model.youtube.playlist_items.PlaylistItems;
import com.ixtatro.tubegrabber.network.HttpGetString;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Lists the videos of a playlist.
 */
public class PlayListItemsFragment extends Fragment {


    // OkHttpClient for executing HTTP requests
    private final OkHttpClient client = new OkHttpClient();


    RecyclerView videoRecyclerView;


    /**
     * The bundle must carry the playlist ID under "PLAYLIST_ID", the same key
     * ChannelPlaylistFragment's click handler puts in its bundle.
     */
    public static PlayListItemsFragment newInstance(Bundle bundle) {
        PlayListItemsFragment playListItemsFragment = new PlayListItemsFragment();
        playListItemsFragment.setArguments(bundle);
        return playListItemsFragment;
    }

    /**
     * Android needs this public no-argument constructor to recreate the fragment, after which it
     * restores the arguments.
     */
    public PlayListItemsFragment() {
    }

    static String playListID;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video, container, false);

        // getArguments() is null unless newInstance set a bundle. A missing key yields null here.
        playListID = this.getArguments().getString("PLAYLIST_ID");
        videoRecyclerView = (RecyclerView) rootView.findViewById(R.id.videoRecyclerView);
        videoRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        videoRecyclerView.setLayoutManager(mLayoutManager);


        // Only snippet is requested and no maxResults is set, so the API's default page size
        // applies and only the first page is read.
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme("https")
                .host("www.googleapis.com")
                .addPathSegment("youtube")
                .addPathSegment("v3")
                .addPathSegment("playlistItems")
                .addQueryParameter("part", "snippet")
                .addQueryParameter("playlistId", playListID)
                .addQueryParameter("key", "YOUR_API_KEY")
                .build();

        HttpGetString httpGetString = new HttpGetString(getActivity(), client, httpUrl, new HttpGetString.Callback() {
            @Override
            public void call(String string) {

                playlistItems = PlaylistItems.fromJson(string);
                Log.d("PlayListItemsFragment", playlistItems.getItems().size() + "");
                playListItemAdapter = new PlayListItemAdapter(playlistItems.getItems(), getActivity());
                // Until this line runs, the RecyclerView has a layout manager but no adapter.
                videoRecyclerView.setAdapter(playListItemAdapter);


            }
        });
        httpGetString.execute();


        return rootView;
    }

    App app;
    PlaylistItems playlistItems;
    PlayListItemAdapter playListItemAdapter;


}
