/*
 * Robolectric tests that drive the list screens end to end. Each test starts an activity through
 * Robolectric or the Screens helpers, reads row titles, and taps rows to check the started
 * intent's class and extra. The channel tests hold requests with the latch from holdRequests,
 * release it at a chosen lifecycle point, and check what each list shows afterwards. Expected
 * titles and ids come from the fixture data, so they change when it does.
 */
package com.ixtatro.tubegrabber;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.ixtatro.tubegrabber.activities.CategoryVideoActivity;
import com.ixtatro.tubegrabber.activities.ChannelActivity;
import com.ixtatro.tubegrabber.activities.MainActivity;
import com.ixtatro.tubegrabber.activities.PlayListItemsActivity;
import com.ixtatro.tubegrabber.activities.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends Screens {

    /** Taps the row and returns the started activity's intent, checked for its class. */
    private static Intent tap(Activity activity, int list, int row, Class<?> started) {
        // get(row) throws if the list has fewer rows, and a tap that starts nothing leaves intent
        // null, which fails at getComponent.
        rows(activity.findViewById(list)).get(row).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(started.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void categoriesOpenTheirMostPopularVideos() {
        // setupActivity runs create through resume, so the tabs' fragments and lists are set up
        // before titles reads them.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Arrays.asList("Film & Animation", "Music", "Sports", "Science & Technology"),
                titles(main.findViewById(R.id.categoryRecyclerView)));
        // Row 2 is Sports in the list above, and its category id is 17.
        Intent intent = tap(main, R.id.categoryRecyclerView, 2, CategoryVideoActivity.class);
        assertEquals("17", intent.getStringExtra("CATEGORY_ID"));

        // The intent from the tap is replayed, so the category screen sees exactly the extras the
        // adapter wrote.
        Activity category = Robolectric.buildActivity(CategoryVideoActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("Photo finish in the rain", "Mountain stage climb", "Relay comeback"),
                titles(category.findViewById(R.id.videoRecyclerView)));
    }

    @Test
    public void searchListsVideosChannelsAndPlaylistsByViews() {
        Activity search = start(SearchActivity.class, "SEARCH", "jazz").get();
        assertEquals(Arrays.asList("Mountain stage climb", "Midnight jazz trio"), titles(search.findViewById(R.id.videoRecyclerView)));
        assertEquals(Arrays.asList("Harbor Lights"), titles(search.findViewById(R.id.channelRecyclerView)));
        assertEquals("UCharborlights000000000a",
                tap(search, R.id.channelRecyclerView, 0, ChannelActivity.class).getStringExtra("CHANNEL_ID"));

        // Another search started meanwhile does not change this one's playlists.
        start(SearchActivity.class, "SEARCH", "robot");
        ((ViewPager) search.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Tab 2 is built only once the pager moves to it, because the default offscreen limit
        // keeps just one neighbour, so its request runs after the robot search has started.
        assertEquals(Arrays.asList("Late night jazz"), titles(search.findViewById(R.id.playListRecyclerView)));
        assertEquals("PLharborjazz0002",
                tap(search, R.id.playListRecyclerView, 0, PlayListItemsActivity.class).getStringExtra("PLAYLIST_ID"));
    }

    @Test
    public void channelListsItsUploadsAndPlaylists() {
        CountDownLatch network = holdRequests();
        // Nothing is answered until the latch is counted down.
        ActivityController<ChannelActivity> controller = start(ChannelActivity.class, "CHANNEL_ID", "UCtrackside000000000000b");
        Activity channel = controller.get();
        // The channel's answer comes while the screen is stopped; its uploads show once it is back.
        controller.pause().stop();
        network.countDown();
        // The playlist tab is already filled while the activity is stopped; only the uploads list
        // waits for the restart, as the next assert shows.
        assertEquals(Arrays.asList("Sprint finishes"), titles(channel.findViewById(R.id.playListRecyclerView)));
        controller.restart().resume();
        assertEquals(Arrays.asList("Photo finish in the rain", "Relay comeback", "Mountain stage climb"),
                titles(channel.findViewById(R.id.videoRecyclerView)));
        assertEquals("PLtracksprint003",
                tap(channel, R.id.playListRecyclerView, 0, PlayListItemsActivity.class).getStringExtra("PLAYLIST_ID"));
        controller.pause().stop().destroy();
    }

    @Test
    public void anUnknownChannelListsNoUploadsNotEvenTheLateAnswerOfTheChannelBefore() {
        CountDownLatch network = holdRequests();
        // The first channel is destroyed before its answer arrives, so any late answer reaches a
        // screen that no longer exists.
        start(ChannelActivity.class, "CHANNEL_ID", "UCtrackside000000000000b").pause().stop().destroy();
        Activity unknown = start(ChannelActivity.class, "CHANNEL_ID", "UCnosuchchannel").get();
        network.countDown();
        final RecyclerView playlists = (RecyclerView) unknown.findViewById(R.id.playListRecyclerView);
        // The playlist adapter being set shows that the unknown channel's own answer has been
        // handled.
        idleUntil(() -> playlists.getAdapter() != null);
        // Requests run one after another, so this one is answered after any that a late answer started.
        titles(start(PlayListItemsActivity.class, "PLAYLIST_ID", "PLtracksprint003").get().findViewById(R.id.videoRecyclerView));
        // No uploads adapter means neither the unknown channel's answer nor the destroyed
        // channel's late one filled the list.
        assertNull(((RecyclerView) unknown.findViewById(R.id.videoRecyclerView)).getAdapter());
    }

    @Test
    public void playlistListsItsVideosInOrder() {
        Activity playlist = start(PlayListItemsActivity.class, "PLAYLIST_ID", "PLharborlive0001").get();
        assertEquals(Arrays.asList("Storm songs", "Sunrise set at the pier"), titles(playlist.findViewById(R.id.videoRecyclerView)));
    }

    @Test
    public void anErrorStatusShowsAToastAndLeavesTheListEmpty() {
        Activity playlist = start(PlayListItemsActivity.class, "PLAYLIST_ID", "PLnosuchlist").get();
        // Waits until some Toast exists, since the 404 arrives asynchronously.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The text is request_failed formatted with HttpGetString's code and message: 404, then
        // Not Found.
        assertEquals("Request failed: 404 Not Found", ShadowToast.getTextOfLatestToast());
        // No callback ran, so the list never got an adapter.
        assertNull(((RecyclerView) playlist.findViewById(R.id.videoRecyclerView)).getAdapter());
    }
}
