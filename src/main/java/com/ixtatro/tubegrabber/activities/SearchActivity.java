/*
 * Shows the results for one query as three ViewPager tabs: videos, channels and playlists. Each
 * fragment is built from the same extras and so reads the SEARCH string itself; the banner loads
 * last.
 */
package com.ixtatro.tubegrabber.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ixtatro.tubegrabber.R;
import com.ixtatro.tubegrabber.adapter.TabPagerAdapter;
import com.ixtatro.tubegrabber.fragment.search.SearchChannelFragment;
import com.ixtatro.tubegrabber.fragment.search.SearchPlayListFragment;
import com.ixtatro.tubegrabber.fragment.search.SearchVideoFragment;

/**
 * The results for the SEARCH extra: videos, channels and playlists, a tab each.
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        Bundle extras = getIntent().getExtras();
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The fragment and title arrays pair by index, so index 2 is Playlists, the tab
        // ListScreensTest opens with setCurrentItem(2); adding a tab means adding to both arrays.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                new Fragment[]{SearchVideoFragment.newInstance(extras), SearchChannelFragment.newInstance(extras),
                        SearchPlayListFragment.newInstance(extras)},
                new CharSequence[]{getString(R.string.videos), getString(R.string.channels), getString(R.string.playlists)}));
        loadBannerAd();
    }
}
