// Stand-in for the Google Mobile Ads SDK (AdMob): only what BaseActivity calls. No ad server is
// reachable here, so a load answers nothing. The view keeps the listener the app set, where a test can call it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Empty: the listener never fires, whereas the SDK calls onAdLoaded or onAdFailedToLoad.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
