// Stand-in for the UC Union ads SDK: only what BaseActivity calls. No ad server is reachable
// here, so a load answers nothing. The view keeps the listener the app set, where a test can call it.
package com.ucweb.union.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    private AdListener adListener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest adRequest) {
    }
}
