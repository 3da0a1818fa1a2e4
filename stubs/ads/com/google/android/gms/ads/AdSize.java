// Stand-in for the Google Mobile Ads SDK (AdMob): only what BaseActivity calls. No ad server is
// reachable here, so a load answers nothing.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
