/*
 * Searches YouTube for playlists matching a query and lists them; tapping one opens
 * PlayListItemsActivity with that playlist's id. newInstance stores the caller's bundle as the
 * arguments and also copies a non-null SEARCH into the static search field. onCreateView reads
 * SEARCH again, builds the search request and starts it via HttpGetString. The list fills only
 * when the callback parses the response into SearchPlayList and attaches a SearchPlaylistAdapter.
 */
package com.ixtatro.tubegrabber.fragment.search;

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
import com.ixtatro.tubegrabber.adapter.SearchPlaylistAdapter;
import com.ixtatro.tubegrabber.model.youtube.search_playList.Item;
import com.ixtatro.tubegrabber.model.youtube.search_playList.SearchPlayList;
import com.ixtatro.tubegrabber.network.HttpGetString;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class SearchPlayListFragment extends Fragment{

    private final OkHttpClient client = new OkHttpClient();
    SearchPlayList searchPlayList;
    RecyclerView playListRecyclerView;
    SearchPlaylistAdapter searchPlaylistAdapter;
    /**
     * Static and shared by every instance of this class. It is written both in newInstance and in
     * onCreateView, so the logged query is whichever value was written last.
     */
    static String search;

    /**
     * The bundle must be non-null, since getString is called on it first. Example: a bundle with
     * SEARCH "cats" sets search to "cats" at once, while a bundle without SEARCH leaves the
     * previous value until onCreateView runs.
     */
    public static SearchPlayListFragment newInstance(Bundle bundle) {

        SearchPlayListFragment fragment = new SearchPlayListFragment();

        if(bundle.getString("SEARCH")!=null) {

            search = bundle.getString("SEARCH");

        }
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_playlist, container, false);
        // Re-read from the arguments even if newInstance already set it, so the request is built
        // from this fragment's own bundle. If SEARCH is absent, this sets search to null.
        search = getArguments().getString("SEARCH");

        playListRecyclerView = (RecyclerView) rootView.findViewById(R.id.playListRecyclerView);

        playListRecyclerView.setHasFixedSize(true);
        playListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // q is this fragment's own SEARCH argument. Only the first page of up to 50 results is
        // fetched.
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
                .addQueryParameter("type", "playlist")
                .addQueryParameter("fields","items(id,kind,snippet)")
                .addQueryParameter("key", "YOUR_YOUTUBE_API_KEY")
                .build();

        HttpGetString httpGetString = new HttpGetString(getActivity(),client,httpUrl, new HttpGetString.Callback() {

            @Override
            public void call(String string) {

                searchPlayList = SearchPlayList.fromJson(string);
                searchPlaylistAdapter = new SearchPlaylistAdapter(searchPlayList.getItems(), getActivity(), new SearchPlaylistAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Item item) {
                        Bundle bundle = new Bundle();
                        // The playlist id sits inside the result's id object.
                        // PlayListItemsActivity receives it under the key PLAYLIST_ID.
                        bundle.putString("PLAYLIST_ID",item.getId().getPlaylistId());
                        Intent intent = new Intent(getActivity(),PlayListItemsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });
                // Logs the query and the count joined with no separator, so "cats" with a full
                // page of results logs as "cats50".
                Log.d("Search", search + searchPlayList.getItems().size());
                playListRecyclerView.setAdapter(searchPlaylistAdapter);

            }
        });

        httpGetString.execute();

        return rootView;
    }
}
