/*
 * Hosts PlayListItemsFragment in activity_fragment's container with the intent's extras, so
 * PLAYLIST_ID reaches the fragment untouched, and then loads the banner.
 */
package com.ixtatro.tubegrabber.activities;

import android.os.Bundle;

import com.ixtatro.tubegrabber.R;
import com.ixtatro.tubegrabber.fragment.PlayListItemsFragment;

/**
 * The videos of the playlist in the PLAYLIST_ID extra.
 */
public class PlayListItemsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // Skipped after recreation, when the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, PlayListItemsFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
        loadBannerAd();
    }
}
