/*
 * Robolectric tests that drive the app's screens against the local YouTube server, which Screens
 * starts before this class runs. One helper taps a row's thumbnail and then its arrow. It checks
 * that the thumbnail starts PlayActivity with the row's video id and that the arrow leads to a
 * DownloadManager request for that video's stream. The first test runs this helper on the home,
 * category, playlist and search lists. The other tests check that an unknown video gives only the
 * server's reason as a toast, and that PlayActivity loads the YouTube embed page with JavaScript
 * on and closes on back.
 */
package com.ixtatro.tubegrabber;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import com.ixtatro.tubegrabber.activities.CategoryVideoActivity;
import com.ixtatro.tubegrabber.activities.MainActivity;
import com.ixtatro.tubegrabber.activities.PlayActivity;
import com.ixtatro.tubegrabber.activities.PlayListItemsActivity;
import com.ixtatro.tubegrabber.activities.SearchActivity;
import com.ixtatro.tubegrabber.view.VideoViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayAndDownloadTest extends Screens {

    /** Taps the row's thumbnail, then its arrow, and checks the video that each one reaches. */
    private static void assertRowPlaysAndDownloads(Activity activity, int list, int row, String title, String videoId) {
        VideoViewHolder holder = rows(activity.findViewById(list)).get(row);
        assertEquals(title, holder.titleTextView.getText().toString());

        // getNextStartedActivity pops the intent that the click fired, so the intent read below
        // belongs to this tap alone; if the click started nothing it returns null and getComponent
        // fails.
        holder.thumbnailsImageView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(videoId, play.getStringExtra("Video_ID"));

        // The new request is found through the count taken before the click: it sits at index
        // before whatever was already queued, so with 2 earlier requests it is getRequest(2).
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        int before = downloads.getRequestCount();
        holder.proceedImageView.performClick();
        // The request is not enqueued during the click itself, so the main looper runs until the
        // count grows, and the wait fails after ten seconds.
        idleUntil(() -> downloads.getRequestCount() > before);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(before));
        // itag 18 is the mp4 entry that the server lists first in its stream map; for hl-jazz-002
        // the expected URI is the server's url followed by /videoplayback?id=hl-jazz-002&itag=18.
        assertEquals(youTube.url() + "/videoplayback?id=" + videoId + "&itag=18", request.getUri().toString());
        assertEquals(title, request.getTitle());
        // Environment.DIRECTORY_DOWNLOADS is "Download", so for the jazz row the path must end in
        // Download/Midnight jazz trio.mp4, with the title used unchanged as the file name.
        assertTrue(request.getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/" + title + ".mp4"));
    }

    @Test
    public void eachVideoListPlaysAndDownloadsTheTappedVideo() {
        // Row 1 is the second laid-out row; each screen is opened with the extra it is normally
        // started with, and the titles and ids come from the data file the server reads.
        assertRowPlaysAndDownloads(Robolectric.setupActivity(MainActivity.class), R.id.videoRecyclerView, 1,
                "Photo finish in the rain", "ts-sprint-01");
        assertRowPlaysAndDownloads(start(CategoryVideoActivity.class, "CATEGORY_ID", "10").get(), R.id.videoRecyclerView, 0,
                "Midnight jazz trio", "hl-jazz-002");
        assertRowPlaysAndDownloads(start(PlayListItemsActivity.class, "PLAYLIST_ID", "PLharborlive0001").get(), R.id.videoRecyclerView, 1,
                "Sunrise set at the pier", "hl-pier-001");
        assertRowPlaysAndDownloads(start(SearchActivity.class, "SEARCH", "robot").get(), R.id.videoRecyclerView, 0,
                "A robot from scrap parts", "wb-robot-001");
    }

    @Test
    public void downloadOfAnUnknownVideoShowsTheReasonAndEnqueuesNothing() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        // Called on a new App with no screen in between; the expected toast text is the reason the
        // server sends back for a video id it does not know.
        new App().getYoutubeDownloadUrl(activity, "https://youtu.be/no-such-vid");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This video is unavailable.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void playLoadsTheEmbeddedPlayerAndBackLeavesWithNoInterstitialLoaded() {
        ActivityController<PlayActivity> controller = start(PlayActivity.class, "Video_ID", "hl-jazz-002");
        WebView webView = (WebView) controller.get().findViewById(R.id.webView);
        // The embed URL is built from the Video_ID extra and points at youtube.com itself, not at
        // the youtube.host server.
        assertEquals("https://www.youtube.com/embed/hl-jazz-002", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // InterstitialAd.isLoaded() always answers false in these tests, so no interstitial can be
        // loaded when back is pressed, and the activity must be finishing right after.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }
}
