// Stand-in for the Google Mobile Ads SDK (AdMob): only what BaseActivity calls. No ad server is
// reachable here, so a load answers nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
