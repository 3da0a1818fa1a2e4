/*
 * Puts the channel's upload list and its playlist list into two ViewPager tabs. Both are built
 * from the same intent extras, so each fragment reads CHANNEL_ID itself; the banner loads last.
 */
package com.ixtatro.tubegrabber.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ixtatro.tubegrabber.R;
import com.ixtatro.tubegrabber.adapter.TabPagerAdapter;
import com.ixtatro.tubegrabber.fragment.channel.ChannelPlaylistFragment;
import com.ixtatro.tubegrabber.fragment.channel.ChannelUploadVideoFragment;

/**
 * The channel of the CHANNEL_ID extra: its uploaded videos and its playlists, a tab each.
 */
public class ChannelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        Bundle extras = getIntent().getExtras();
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Fragments and titles pair by index, so the two arrays must keep the same length and
        // order: Videos is tab 0 and Playlists is tab 1.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                new Fragment[]{ChannelUploadVideoFragment.newInstance(extras), ChannelPlaylistFragment.newInstance(extras)},
                new CharSequence[]{getString(R.string.videos), getString(R.string.playlists)}));
        loadBannerAd();
    }
}
