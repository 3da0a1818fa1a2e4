/*
 * Prints rather than checks: it asserts nothing and fails only when a tab's list shows no row
 * within idleUntil's ten seconds.
 */
package com.ixtatro.tubegrabber;

import android.support.v4.view.ViewPager;

import com.ixtatro.tubegrabber.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Robolectric would, against the YouTube stand-in, and prints what the home
 * screen shows: its tab titles and the rows of each tab. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends Screens {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        // The rows of tab i are read from lists[i], so this order must match the pager's tab
        // order; both lists are looked up on the activity, so both pages must already be in its
        // view tree.
        int[] lists = {R.id.videoRecyclerView, R.id.categoryRecyclerView};
        for (int tab = 0; tab < lists.length; tab++) {
            System.out.println("[" + viewPager.getAdapter().getPageTitle(tab) + "]");
            for (String title : titles(activity.findViewById(lists[tab]))) {
                System.out.println("  " + title);
            }
        }
    }
}
