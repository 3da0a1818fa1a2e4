package com.ixtatro.tubegrabber.fragment.channel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.ixtatro.tubegrabber.R;
import com.ixtatro.tubegrabber.adapter.PlayListItemAdapter;
import com.ixtatro.tubegrabber.model.youtube.channel_video.ChannelContentDetail;
import com.ixtatro.tubegrabber.model.youtube.playlist_items.PlaylistItems;
import com.ixtatro.tubegrabber.network.HttpGetString;
import com.ixtatro.tubegrabber.util.HttpEvent;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the uploaded videos of a channel.
 */
public class ChannelUploadVideoFragment extends Fragment {


    // OkHttpClient for executing HTTP requests
    private final OkHttpClient client = new OkHttpClient();


    RecyclerView videoRecyclerView;


    /**
     * Factory for this fragment. The bundle must hold "CHANNEL_ID", which onCreateView reads.
     */
    public static ChannelUploadVideoFragment newInstance(Bundle bundle) {
        ChannelUploadVideoFragment channelvideofragment = new ChannelUploadVideoFragment();
        channelvideofragment.setArguments(bundle);
        return channelvideofragment;
    }

    /**
     * Needed for framework recreation; the channel ID arrives only through the arguments.
     */
    public ChannelUploadVideoFragment() {
    }

    private AdView adView;

    static String channelID;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video, container, false);
        channelID = this.getArguments().getString("CHANNEL_ID");
        videoRecyclerView = (RecyclerView) rootView.findViewById(R.id.videoRecyclerView);
        videoRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        videoRecyclerView.setLayoutManager(mLayoutManager);


        // First of two requests. It fetches only the channel's contentDetails to learn the ID of
        // its uploads playlist. The videos themselves are loaded in onHttpEvent.
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme("https")
                .host("www.googleapis.com")
                .addPathSegment("youtube")
                .addPathSegment("v3")
                .addPathSegment("channels")
                .addQueryParameter("part", "contentDetails")
                .addQueryParameter("id", channelID)
                .addQueryParameter("key", "YOUR_API_KEY")
                .build();

        HttpGetString httpGetString = new HttpGetString(getActivity(), client, httpUrl, new HttpGetString.Callback() {
            @Override
            public void call(String string) {

                channelContentDetail = ChannelContentDetail.fromJson(string);

                // Only the first item is used, since the request names a single channel id. An
                // unknown channel has no items, and its list stays empty.
                if (channelContentDetail.getItems().isEmpty()) {
                    return;
                }
                playListID = channelContentDetail.getItems().get(0).getContentDetails().getRelatedPlaylists().getUploads();

                // The field is assigned before the post, because onHttpEvent takes only the event
                // that carries this fragment's own playListID. The event is sticky, so a fragment
                // that is stopped now receives it once it starts again.
                EventBus.getDefault().postSticky(new HttpEvent(playListID));


            }
        });
        httpGetString.execute();


        return rootView;
    }

    ChannelContentDetail channelContentDetail;


    PlaylistItems playlistItems;
    PlayListItemAdapter playListItemAdapter;

    String playListID;

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop. An HttpEvent posted while the
        // fragment is stopped is still held as sticky, and arrives here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, mirroring registration after super.onStart in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    // Loads the channel's uploads playlist once its ID is known
    @Subscribe(sticky = true)
    public void onHttpEvent(HttpEvent event) {
        if (!TextUtils.equals(event.playListID, playListID)) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);

        // Second step: lists the uploads playlist found in the channels response. No maxResults is
        // sent, so the API default page size applies.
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
        // Kept in a field, unlike the first request, which is held only in a local variable.
        httpGetStringPlayList = new HttpGetString(getActivity(), client, httpUrl, new HttpGetString.Callback() {
            @Override
            public void call(String string) {

                playlistItems = PlaylistItems.fromJson(string);
                Log.d("CategoryVideo", playlistItems.getItems().size() + "");
                playListItemAdapter = new PlayListItemAdapter(playlistItems.getItems(), getActivity());
                // Replaces any earlier adapter, so repeated events show the latest response only.
                videoRecyclerView.setAdapter(playListItemAdapter);


            }
        });
        httpGetStringPlayList.execute();
    }


    HttpGetString httpGetStringPlayList;

}
