/*
 * Searches YouTube for channels matching the SEARCH string in the fragment arguments and lists
 * them; tapping one opens ChannelActivity for that channel. Instances are meant to come from
 * newInstance, which attaches the bundle that onCreateView reads. onCreateView copies the query
 * into the static search field, builds the search URL, starts HttpGetString and returns the
 * still-empty list. The callback parses the response into SearchChannel, wires an adapter with a
 * click listener and attaches it.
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
import com.ixtatro.tubegrabber.activities.ChannelActivity;
import com.ixtatro.tubegrabber.adapter.SearchChannelAdapter;
import com.ixtatro.tubegrabber.model.youtube.search_channel.Item;
import com.ixtatro.tubegrabber.model.youtube.search_channel.SearchChannel;
import com.ixtatro.tubegrabber.network.HttpGetString;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class SearchChannelFragment extends Fragment{

    private final OkHttpClient client = new OkHttpClient();
    SearchChannel searchChannel;
    RecyclerView channelRecyclerView;
     SearchChannelAdapter searchChannelAdapter;
    /**
     * Static, so every instance of this class shares one value. Each onCreateView overwrites it,
     * and the callback's log reads whatever value is current when the response arrives.
     */
    static String search;

    /**
     * The bundle is expected to carry the query under SEARCH. It is stored as the fragment's
     * arguments, which the framework keeps when it recreates the fragment.
     */
    public static SearchChannelFragment newInstance(Bundle bundle) {

        SearchChannelFragment fragment = new SearchChannelFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_channel, container, false);

        // getArguments() is non-null here only because newInstance set it. A fragment built with
        // the plain constructor would throw on this line.
        search = getArguments().getString("SEARCH");

        channelRecyclerView = (RecyclerView) rootView.findViewById(R.id.channelRecyclerView);

        channelRecyclerView.setHasFixedSize(true);
        channelRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // type=channel limits results to channels, ordered by view count, with up to 50 in one
        // page. fields keeps only id, kind and snippet for each item, so no page token comes back
        // and only this first page is available.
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
                .addQueryParameter("type", "channel")
                .addQueryParameter("fields","items(id,kind,snippet)")
                .addQueryParameter("key", "YOUR_YOUTUBE_API_KEY")
                .build();

        HttpGetString httpGetString = new HttpGetString(getActivity(),client,httpUrl, new HttpGetString.Callback() {
            @Override
            public void call(String string) {

                searchChannel = SearchChannel.fromJson(string);
                Log.d("Search", search + searchChannel.getItems().size());
                searchChannelAdapter = new SearchChannelAdapter(searchChannel.getItems(), getActivity(), new SearchChannelAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Item item) {
                        Bundle bundle = new Bundle();
                        // Search results carry the channel id inside an id object rather than as a
                        // plain string, hence getId().getChannelId(), sent under the key
                        // CHANNEL_ID.
                        bundle.putString("CHANNEL_ID",item.getId().getChannelId());
                        Intent intent = new Intent(getActivity(),ChannelActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });
                channelRecyclerView.setAdapter(searchChannelAdapter);

            }
        });

        httpGetString.execute();

        return rootView;
    }
}
