// Stand-in for the Google Mobile Ads SDK (AdMob): only what BaseActivity calls. No ad server is
// reachable here, so a load answers nothing and no interstitial is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
