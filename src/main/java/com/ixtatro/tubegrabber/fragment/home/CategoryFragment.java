/*
 * Shows YouTube video categories for the US region as a two-column grid and opens a category's
 * videos when one is tapped. onCreateView inflates the layout, configures the RecyclerView, builds
 * a videoCategories request URL and hands it, with this instance's OkHttpClient, to HttpGetString.
 * The view is returned right after execute() is called, so the grid stays empty until the callback
 * parses the response string into a Category and attaches a CategoryAdapter over its items.
 */
package com.ixtatro.tubegrabber.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatro.tubegrabber.R;
import com.ixtatro.tubegrabber.activities.CategoryVideoActivity;
import com.ixtatro.tubegrabber.adapter.CategoryAdapter;
import com.ixtatro.tubegrabber.model.youtube.category.Category;
import com.ixtatro.tubegrabber.model.youtube.category.Item;
import com.ixtatro.tubegrabber.network.HttpGetString;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class CategoryFragment extends Fragment{

    /**
     * One client per fragment instance, handed to the request this fragment starts.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Assigned only inside the response callback, so it is null until a response has been parsed.
     */
    private Category category;
    RecyclerView categoryRecyclerView;
    CategoryAdapter categoryAdapter;

    public static CategoryFragment newInstance() {

        return new CategoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_category, container, false);

        categoryRecyclerView = (RecyclerView) rootView.findViewById(R.id.categoryRecyclerView);

        categoryRecyclerView.setHasFixedSize(true);
        // A span count of 2 gives the grid two columns.
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));

        // The fields filter trims each returned item to its id and its snippet title, which is all
        // the grid and the click handler read.
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme("https")
                .host("www.googleapis.com")
                .addPathSegment("youtube")
                .addPathSegment("v3")
                .addPathSegment("videoCategories")
                .addQueryParameter("part","snippet")
                .addQueryParameter("regionCode", "US")
                .addQueryParameter("fields","items(id,snippet(title))")
                .addQueryParameter("key", "YOUR_YOUTUBE_API_KEY")
                .build();

        HttpGetString httpGetString = new HttpGetString(getActivity(),client,httpUrl, new HttpGetString.Callback() {
            @Override
            public void call(String string) {

                category = Category.fromJson(string);
                Log.d("CategoryFragment", category.getItems().size() + "");

                // A fresh adapter is built from the parsed items. Its click listener receives the
                // tapped Item, and only that item's id is passed on.
                categoryRecyclerView.setAdapter(new CategoryAdapter(category.getItems(), getActivity(), new CategoryAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Item item) {

                        Intent intent = new Intent(getActivity(),CategoryVideoActivity.class);
                        Bundle bundle = new Bundle();
                        // The next activity receives just the category id, under the key
                        // CATEGORY_ID.
                        bundle.putString("CATEGORY_ID",item.getId());
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                }));
            }
        });

        httpGetString.execute();

        return rootView;
    }
}
