/*
 * Lists the videos on YouTube's mostPopular chart in a vertical list. onCreateView sets up the
 * RecyclerView, builds the videos request and starts it through HttpGetString, returning the view
 * before any data is present. The callback parses the response string into MostPopularVideo, then
 * builds a PopularAdapter over its items and installs it on the list.
 */
package com.ixtatro.tubegrabber.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatro.tubegrabber.R;
import com.ixtatro.tubegrabber.adapter.PopularAdapter;
import com.ixtatro.tubegrabber.model.youtube.mostpopular.MostPopularVideo;
import com.ixtatro.tubegrabber.network.HttpGetString;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class PopularFragment extends Fragment{

    private final OkHttpClient client = new OkHttpClient();
    MostPopularVideo mostPopularVideo;
    RecyclerView videoRecyclerView;
    PopularAdapter popularAdapter;

    public static PopularFragment newInstance() {

        return new PopularFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the same fragment_video layout as SearchVideoFragment, which looks up the same
        // videoRecyclerView id.
        View rootView = inflater.inflate(R.layout.fragment_video, container, false);

        videoRecyclerView = (RecyclerView) rootView.findViewById(R.id.videoRecyclerView);

        videoRecyclerView.setHasFixedSize(true);
        videoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Neither maxResults nor regionCode is sent, so the API's defaults for page size and
        // region apply. part=snippet requests only the snippet block of each video.
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme("https")
                .host("www.googleapis.com")
                .addPathSegment("youtube")
                .addPathSegment("v3")
                .addPathSegment("videos")
                .addQueryParameter("part","snippet")
                .addQueryParameter("chart", "mostPopular")
                .addQueryParameter("key", "YOUR_YOUTUBE_API_KEY")
                .build();

        HttpGetString httpGetString = new HttpGetString(getActivity(), client, httpUrl, new HttpGetString.Callback() {
            @Override
            public void call(String string) {

                // The model and adapter fields are replaced by the callback, and the list shows
                // whatever the parsed response held.
                mostPopularVideo = MostPopularVideo.fromJson(string);
                Log.d("PopularFragment", mostPopularVideo.getItems().size() + "");
                popularAdapter = new PopularAdapter(mostPopularVideo.getItems(),getActivity());
                videoRecyclerView.setAdapter(popularAdapter);

            }
        });

        httpGetString.execute();

        return rootView;
    }
}
