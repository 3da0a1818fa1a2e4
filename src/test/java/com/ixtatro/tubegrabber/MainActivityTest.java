/*
 * Robolectric checks of the home screen: its tab titles and first Popular rows, the order in which
 * ad_layout gains banner views as each network reports failure, and that a submitted query
 * launches SearchActivity with that query. findSearchView walks the decor view tree because the
 * SearchView lives in the action bar, not in the content layout.
 */
package com.ixtatro.tubegrabber;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.ixtatro.tubegrabber.activities.MainActivity;
import com.ixtatro.tubegrabber.activities.SearchActivity;
import com.ucweb.union.ads.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Screens {

    @Test
    public void startShowsPopularAndCategoryTabsAndTheUcBanner() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        assertEquals("Popular", viewPager.getAdapter().getPageTitle(0));
        assertEquals("Categories", viewPager.getAdapter().getPageTitle(1));
        LinearLayout adLayout = (LinearLayout) activity.findViewById(R.id.ad_layout);
        assertTrue(adLayout.getChildAt(0) instanceof BannerAdView);
        assertEquals(Arrays.asList("Soldering for beginners", "Photo finish in the rain", "Mountain stage climb",
                "Midnight jazz trio", "Relay comeback"), titles(activity.findViewById(R.id.videoRecyclerView)));
    }

    @Test
    public void bannerFallsBackFromUcToAdMobToFacebookAndBackToAdMobOnce() {
        // Each failure callback is fired by hand. A new banner view is appended after the failing
        // one, which stays in place, so the child index counts the attempts.
        LinearLayout adLayout = (LinearLayout) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.ad_layout);
        ((BannerAdView) adLayout.getChildAt(0)).getAdListener().onAdError(null, new com.ucweb.union.ads.AdError());
        ((AdView) adLayout.getChildAt(1)).getAdListener().onAdFailedToLoad(3);
        com.facebook.ads.AdView facebook = (com.facebook.ads.AdView) adLayout.getChildAt(2);
        facebook.getAdListener().onError(null, new AdError(1001, "No fill"));
        // After Facebook fails, AdMob is tried a second time as child 3.
        assertTrue(adLayout.getChildAt(3) instanceof AdView);
        ((AdView) adLayout.getChildAt(3)).getAdListener().onAdFailedToLoad(3);
        // The second AdMob failure adds nothing, so four views remain and the chain ends.
        assertEquals(4, adLayout.getChildCount());
    }

    @Test
    public void searchBoxOpensSearchWithTheQuery() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // setQuery with submit true fires onQueryTextSubmit just as the keyboard action would.
        findSearchView(activity.getWindow().getDecorView()).setQuery("jazz", true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("jazz", intent.getStringExtra("SEARCH"));
    }

    /**
     * Depth-first search that returns the first SearchView found, or null if the tree has none.
     */
    private static SearchView findSearchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        // The instanceof test in the loop condition makes leaf views end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SearchView found = findSearchView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
