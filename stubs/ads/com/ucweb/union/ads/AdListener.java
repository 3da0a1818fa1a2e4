// Stand-in for the UC Union ads SDK: only what BaseActivity calls. No ad server is reachable
// here, so a load answers nothing.
package com.ucweb.union.ads;

public abstract class AdListener {
    public abstract void onAdLoaded(UnionAd unionAd);

    public abstract void onAdClosed(UnionAd unionAd);

    public abstract void onAdShowed(UnionAd unionAd);

    public abstract void onAdClicked(UnionAd unionAd);

    public abstract void onAdError(UnionAd unionAd, AdError adError);
}
