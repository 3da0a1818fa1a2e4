/*
 * Hosts CategoryVideoActivityFragment in the activity_fragment container, hands it the launching
 * intent's extras unchanged, and then asks BaseActivity for the banner.
 */
package com.ixtatro.tubegrabber.activities;

import android.os.Bundle;

import com.ixtatro.tubegrabber.R;
import com.ixtatro.tubegrabber.fragment.CategoryVideoActivityFragment;

/**
 * The videos of the category in the CATEGORY_ID extra.
 */
public class CategoryVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, CategoryVideoActivityFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
        loadBannerAd();
    }
}
