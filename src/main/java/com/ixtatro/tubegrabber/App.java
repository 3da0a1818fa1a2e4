/*
 * Builds a get_video_info request from the last path segment of a shared link, runs it through
 * HttpGetString, and turns the form-encoded answer into one DownloadManager job on the main
 * thread. Control returns to the caller at once, and the download is enqueued only when the
 * callback runs. Nothing is enqueued when the request fails, because HttpGetString then shows its
 * own Toast and skips the callback.
 */
package com.ixtatro.tubegrabber;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.ixtatro.tubegrabber.network.HttpGetString;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class App extends Application {

    /**
     * Asks YouTube for the info of the video behind a youtu.be link and enqueues its first stream in
     * DownloadManager as "title.mp4" in the public Downloads folder. An answer with status=fail
     * shows its reason instead. Works from the given context, so a plain new App() serves.
     */
    public void getYoutubeDownloadUrl(final Context context, String youtubeLink) {
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme("https")
                .host("www.youtube.com")
                .addPathSegment("get_video_info")
                .addQueryParameter("video_id", Uri.parse(youtubeLink).getLastPathSegment())
                .build();

        // The answer is form-encoded; url_encoded_fmt_stream_map holds the streams, separated by
        // commas, each form-encoded itself.
        new HttpGetString(context, new OkHttpClient(), httpUrl, new HttpGetString.Callback() {
            @Override
            public void call(String string) {
                // Prefixing ? lets Uri parse the whole body as a query string, so
                // getQueryParameter decodes each field.
                Uri info = Uri.parse("?" + string);
                if ("fail".equals(info.getQueryParameter("status"))) {
                    Toast.makeText(context, info.getQueryParameter("reason"), Toast.LENGTH_LONG).show();
                    return;
                }
                String title = info.getQueryParameter("title");
                // Only the first comma-separated stream is downloaded, and the .mp4 name set below
                // does not depend on which stream it is.
                String stream = info.getQueryParameter("url_encoded_fmt_stream_map").split(",")[0];
                DownloadManager.Request request =
                        new DownloadManager.Request(Uri.parse(Uri.parse("?" + stream).getQueryParameter("url")));
                request.setTitle(title);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".mp4");
                ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            }
        }).execute();
    }
}
