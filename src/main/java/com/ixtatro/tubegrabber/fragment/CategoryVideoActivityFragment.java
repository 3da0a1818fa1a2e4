/*
 * Shows a category's most popular videos in a vertical list. newInstance stores the caller's
 * bundle as arguments. onCreateView reads the category ID from them, builds a YouTube Data API
 * videos request and hands it to HttpGetString, whose callback parses the returned string into a
 * CategoryVideo and attaches a CategoryVideoAdapter. The view is returned at once, and the list
 * gets its adapter only when the callback runs.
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

import com.google.android.gms.ads.AdView;
import com.ixtatro.tubegrabber.R;
import com.ixtatro.tubegrabber.adapter.CategoryVideoAdapter;
import com.ixtatro.tubegrabber.model.youtube.category_video.CategoryVideo;
import com.ixtatro.tubegrabber.network.HttpGetString;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Lists the most popular videos of a category.
 */
public class CategoryVideoActivityFragment extends Fragment {


    // OkHttpClient for executing HTTP requests
    private final OkHttpClient client = new OkHttpClient();


    RecyclerView videoRecyclerView;


    /**
     * The bundle must hold a "CATEGORY_ID" string, because onCreateView reads that key from the
     * arguments.
     */
    public static CategoryVideoActivityFragment newInstance(Bundle bundle) {
        CategoryVideoActivityFragment categoryVideoActivityFragment = new CategoryVideoActivityFragment();
        categoryVideoActivityFragment.setArguments(bundle);
        return categoryVideoActivityFragment;
    }

    /**
     * Android recreates fragments through this public no-argument constructor and then restores
     * the saved arguments, so any input has to travel in the bundle.
     */
    public CategoryVideoActivityFragment() {
    }

    private AdView adView;

    static String categoryID;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video, container, false);
        // getArguments() returns null when no bundle was set, so the fragment must be created
        // through newInstance.
        categoryID = this.getArguments().getString("CATEGORY_ID");
        videoRecyclerView = (RecyclerView) rootView.findViewById(R.id.videoRecyclerView);
        // Tells the RecyclerView that adapter changes don't alter its own size, which lets it skip
        // a full relayout.
        videoRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        videoRecyclerView.setLayoutManager(mLayoutManager);


        // Asks for up to 50 most-popular US videos of the category, with snippet and
        // contentDetails. No page token is sent, so only the first page is loaded.
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme("https")
                .host("www.googleapis.com")
                .addPathSegment("youtube")
                .addPathSegment("v3")
                .addPathSegment("videos")
                .addQueryParameter("part", "contentDetails,snippet")
                .addQueryParameter("chart", "mostPopular")
                .addQueryParameter("maxResults", "50")
                .addQueryParameter("regionCode", "US")
                .addQueryParameter("videoCategoryId", categoryID)
                .addQueryParameter("key", "YOUR_API_KEY")
                .build();

        HttpGetString httpGetString = new HttpGetString(getActivity(), client, httpUrl, new HttpGetString.Callback() {
            @Override
            public void call(String string) {

                categoryVideo = CategoryVideo.fromJson(string);
                Log.d("CategoryVideoActivity", categoryVideo.getItems().size() + "");
                categoryVideoAdapter = new CategoryVideoAdapter(categoryVideo.getItems(), getActivity());
                videoRecyclerView.setAdapter(categoryVideoAdapter);


            }
        });
        httpGetString.execute();



        return rootView;
    }

    CategoryVideo categoryVideo;
    CategoryVideoAdapter categoryVideoAdapter;


}
