/*
 * onCreate fills a two-tab ViewPager and loads the banner. onCreateOptionsMenu attaches a listener
 * to the search action's SearchView, which turns each submitted query into a SearchActivity launch
 * carrying the query under SEARCH.
 */
package com.ixtatro.tubegrabber.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.Menu;

import com.ixtatro.tubegrabber.R;
import com.ixtatro.tubegrabber.adapter.TabPagerAdapter;
import com.ixtatro.tubegrabber.fragment.home.CategoryFragment;
import com.ixtatro.tubegrabber.fragment.home.PopularFragment;

/**
 * Home screen: the Popular and Categories tabs, and a search box that opens SearchActivity.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Tab order fixes the page indexes: 0 is Popular and 1 is Categories, which
        // MainActivityTest checks through getPageTitle.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                new Fragment[]{PopularFragment.newInstance(), CategoryFragment.newInstance()},
                new CharSequence[]{getString(R.string.popular), getString(R.string.categories)}));
        loadBannerAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Bundle bundle = new Bundle();
                bundle.putString("SEARCH", query);
                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Returning true tells the SearchView the submit is handled, so it does not fire
                // its own search intent.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling; nothing is
                // searched until the query is submitted.
                return false;
            }
        });
        return true;
    }
}
