/*
 * Backs a ViewPager with fragments and titles fixed at construction, and answers each position
 * from the two arrays.
 */
package com.ixtatro.tubegrabber.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The tabs of MainActivity, SearchActivity and ChannelActivity: one fragment and title each.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;
    private final CharSequence[] titles;

    public TabPagerAdapter(FragmentManager fragmentManager, Fragment[] fragments, CharSequence[] titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone, so titles must have at least as many entries, or
        // getPageTitle indexes past its end.
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
