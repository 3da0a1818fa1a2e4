// Stand-in for the Facebook Audience Network SDK: only what BaseActivity calls. No ad server is
// reachable here, so a load answers nothing. The view keeps the listener the app set, where a test can call it.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Empty: neither listener method ever fires, whereas the SDK reports onAdLoaded or onError.
     */
    public void loadAd() {
    }

    public void destroy() {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
