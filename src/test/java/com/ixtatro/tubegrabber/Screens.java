/*
 * Shared base for the test classes: one local YouTube server per test class, started by the
 * class-level setup before any test and stopped after the last one. It also holds helpers that
 * open an activity with one extra, pump the main looper while background work finishes, and read
 * the rows a RecyclerView has laid out. The helpers need the server to be up, so they work from
 * tests of a subclass, where JUnit runs these class hooks first.
 */
package com.ixtatro.tubegrabber;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtatro.tubegrabber.view.VideoViewHolder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import youtube.YouTubeStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests and the start command: the YouTube stand-in on a free port with
 * youtube.host pointing at it, and a wait for the app's requests.
 */
public abstract class Screens {
    /**
     * Static so that the class hooks and the static helpers can reach it; each test class gets a
     * fresh server on a new port.
     */
    static YouTubeStandIn youTube;

    @BeforeClass
    public static void startYouTube() throws IOException {
        youTube = new YouTubeStandIn(Paths.get("stubs/youtube/data.json"));
        System.setProperty("youtube.host", youTube.url());
    }

    @AfterClass
    public static void stopYouTube() {
        youTube.stop();
        // Cleared after the stop so that nothing run later goes to a port that no longer answers.
        System.clearProperty("youtube.host");
    }

    /** Starts the activity with one string extra, as the screen before it would. */
    static <T extends Activity> ActivityController<T> start(Class<T> activityClass, String key, String value) {
        return Robolectric.buildActivity(activityClass, new Intent().putExtra(key, value)).setup();
    }

    /** A slow network: the app's requests, which run one after another, wait until the latch is counted down. */
    static CountDownLatch holdRequests() {
        final CountDownLatch latch = new CountDownLatch(1);
        // The serial executor runs one task at a time in order, so this task, blocked on the
        // latch, holds back every task queued after it until countDown is called.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        return latch;
    }

    /** Runs the main looper until done, while the app's requests go on in the background. */
    static void idleUntil(BooleanSupplier done) {
        // The condition is checked before any idling, so a condition that is already true returns
        // at once without running the looper; otherwise each pass sleeps 10 ms and idles, for at
        // most ten seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the list to show its rows, and returns them. */
    static List<VideoViewHolder> rows(View list) {
        final RecyclerView recyclerView = (RecyclerView) list;
        // Only laid-out children are returned, so rows off screen are absent, and a list that
        // stays empty fails here after ten seconds.
        idleUntil(() -> recyclerView.getAdapter() != null && recyclerView.getChildCount() > 0);
        List<VideoViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            rows.add((VideoViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i)));
        }
        return rows;
    }

    static List<String> titles(View list) {
        List<String> titles = new ArrayList<>();
        for (VideoViewHolder row : rows(list)) {
            titles.add(row.titleTextView.getText().toString());
        }
        return titles;
    }
}
