/*
 * Searches YouTube for videos matching the SEARCH argument and shows them in a vertical list, with
 * no click handling in this class. Instances come from newInstance, which attaches the bundle.
 * onCreateView reads the query into the static search field, requests up to 50 video results
 * ordered by view count, and returns the view at once. The callback parses the response into
 * SearchVideo and attaches a SearchVideoAdapter over its items.
 */
package com.ixtatro.tubegrabber.fragment.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatro.tubegrabber.R;
import com.ixtatro.tubegrabber.adapter.SearchVideoAdapter;
import com.ixtatro.tubegrabber.model.youtube.search_video.SearchVideo;
import com.ixtatro.tubegrabber.network.HttpGetString;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class SearchVideoFragment extends Fragment{

    private final OkHttpClient client = new OkHttpClient();
    SearchVideo searchVideo;
    RecyclerView videoRecyclerView;
    SearchVideoAdapter searchVideoAdapter;
    /**
     * Static, so all instances share it. The value logged in the callback is the one set by the
     * most recent onCreateView, which may belong to another instance.
     */
    static String search;

    public static SearchVideoFragment newInstance(Bundle bundle) {

        SearchVideoFragment fragment = new SearchVideoFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_video, container, false);

        // This relies on newInstance having set the arguments. Otherwise getArguments() returns
        // null and this line throws.
        search = getArguments().getString("SEARCH");

        videoRecyclerView = (RecyclerView) rootView.findViewById(R.id.videoRecyclerView);
        videoRecyclerView.setHasFixedSize(true);
        videoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The query has the same shape as the channel and playlist searches except for type=video.
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme("https")
                .host("www.googleapis.com")
                .addPathSegment("youtube")
                .addPathSegment("v3")
                .addPathSegment("search")
                .addQueryParameter("part","snippet")
                .addQueryParameter("maxResults","50")
                .addQueryParameter("order", "viewCount")
                .addQueryParameter("q", search)
                .addQueryParameter("regionCode", "US")
                .addQueryParameter("type", "video")
                .addQueryParameter("fields","items(id,kind,snippet)")
                .addQueryParameter("key", "YOUR_YOUTUBE_API_KEY")
                .build();

        HttpGetString httpGetString = new HttpGetString(getActivity(),client,httpUrl, new HttpGetString.Callback() {
            @Override
            public void call(String string) {

                searchVideo = SearchVideo.fromJson(string);
                // With a space between query and count, "cats" returning a full page logs as "cats
                // 50".
                Log.d("Search", search + " " + searchVideo.getItems().size());
                searchVideoAdapter = new SearchVideoAdapter(searchVideo.getItems(), getActivity());
                videoRecyclerView.setAdapter(searchVideoAdapter);
            }
        });

        httpGetString.execute();

        return rootView;
    }
}
