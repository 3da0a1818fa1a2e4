// Stand-in for the Facebook Audience Network SDK: only what BaseActivity calls. No ad server is
// reachable here, so a load answers nothing.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
