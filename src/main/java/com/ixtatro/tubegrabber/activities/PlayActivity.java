/*
 * Loads the embed player page for the Video_ID extra in a WebView with JavaScript enabled, then
 * prepares a banner and an interstitial. Leaving with Back shows the interstitial first and then
 * finishes.
 */
package com.ixtatro.tubegrabber.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixtatro.tubegrabber.R;

/**
 * Plays the video of the Video_ID extra in YouTube's embedded player.
 */
public class PlayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A missing Video_ID extra makes the url end in the text null.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("Video_ID"));
        loadBannerAd();
        loadInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        showInterstitalAd();
        super.onBackPressed();
    }
}
