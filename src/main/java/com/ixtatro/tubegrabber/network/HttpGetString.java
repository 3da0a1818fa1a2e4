/*
 * Runs one GET per instance. doInBackground may retarget the url, executes it synchronously on
 * OkHttp, and either returns the body or records error. onPostExecute then runs on the main thread
 * and chooses between the callback and a Toast only by whether error was set. The error field is
 * the only state passed between the two threads, and AsyncTask handles that handover.
 */
package com.ixtatro.tubegrabber.network;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtatro.tubegrabber.R;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GETs a url in the background and hands a 2xx body to the callback on the main thread; a failure
 * or another status shows a Toast and does not call back. Where the system property youtube.host
 * is set (e.g. http://127.0.0.1:8089), the request goes to its scheme, host and port instead.
 */
public class HttpGetString extends AsyncTask<Void, Void, String> {

    public interface Callback {
        void call(String string);
    }

    private final Context context;
    private final OkHttpClient client;
    private final HttpUrl httpUrl;
    private final Callback callback;
    private String error;

    public HttpGetString(Context context, OkHttpClient client, HttpUrl httpUrl, Callback callback) {
        this.context = context;
        this.client = client;
        this.httpUrl = httpUrl;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... params) {
        HttpUrl url = httpUrl;
        // Only the scheme, host and port change; the path and query are kept, so a local server
        // sees the same get_video_info or API path.
        HttpUrl host = HttpUrl.parse(System.getProperty("youtube.host", ""));
        if (host != null) {
            url = url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
        }
        // try-with-resources closes the response and releases the connection on every path,
        // including the early return.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful()) {
                return response.body().string();
            }
            error = response.code() + " " + response.message();
        } catch (IOException e) {
            error = e.toString();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String string) {
        // The callback runs on the main thread, so it may touch views and show Toasts, as App's
        // does.
        if (error == null) {
            callback.call(string);
        } else {
            Toast.makeText(context, context.getString(R.string.request_failed, error), Toast.LENGTH_LONG).show();
        }
    }
}
