/*
 * Gives subclassing activities a banner slot in the R.id.ad_layout LinearLayout and an AdMob
 * interstitial. loadBannerAd starts with a UC banner. Failure callbacks then create another
 * network's banner view and append it to the same layout. The adView and faceBookAdView fields
 * hold the latest AdMob and Facebook banners, which the lifecycle overrides act on. A layout
 * containing ad_layout must be set before any banner method runs, and loadInterstitialAd must
 * precede showInterstitalAd.
 */
package com.ixtatro.tubegrabber.activities;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixtatro.tubegrabber.R;
import com.ucweb.union.ads.BannerAdView;
import com.ucweb.union.ads.UnionAd;

import java.util.Random;

public class BaseActivity extends AppCompatActivity {
    private AdView adView;
    private com.facebook.ads.AdView faceBookAdView;
    private BannerAdView mBannerAdView;
    private static final int totalAdMonetize = 2;
    private static final String UC_PUB = "YOUR_UC_PUB_ID";
    private static final String facebook_AD_Banner_PlacementId = "YOUR_FACEBOOK_PLACEMENT_ID";
    private InterstitialAd mInterstitialAd;

    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until loadAdmob has run at least once, so nothing is resumed before
        // then.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Each load overwrites its field, so only the latest AdMob and Facebook views are destroyed
     * here.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (faceBookAdView != null) {
            faceBookAdView.destroy();
        }
        super.onDestroy();
    }


    public void loadBannerAd() {
        // Math.abs keeps the remainder non-negative. nextInt of -7 gives 7 % 2 = 1, and
        // Integer.MIN_VALUE, whose abs stays negative, still gives 0, so adChoice is 0 or 1.
        Random random = new Random();

         // get a random integer between 0 and (totalAdMonetize-1)
        int adChoice = Math.abs(random.nextInt())%totalAdMonetize;

        // the UC banner is always loaded; the other networks serve as fallbacks
        loadUcAd();
    }
    void loadAdmob() {
        Log.d("ADD", "loadAdmob");
        // A fresh view replaces the adView field on every call. It is appended after any banner
        // already in ad_layout. If the current layout lacks ad_layout, findViewById returns null
        // and addView throws.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.

        adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_layout);
        adLayout.addView(adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
        adLayout.setVisibility(View.VISIBLE);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // faceBookAdView is set by the first loadFacebookBanner call and never cleared.
                // After Facebook has been tried once, a further AdMob failure starts no new load.
                if (faceBookAdView == null) {
                    loadFacebookBanner();
                }
            }
        });
    }

    void loadFacebookBanner() {
        Log.d("ADD", "loadFacebookBanner");

        // Every call builds a new 50dp-high Facebook view and overwrites faceBookAdView.
        faceBookAdView = new com.facebook.ads.AdView(this, facebook_AD_Banner_PlacementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_layout);
        adLayout.addView(faceBookAdView);
        adLayout.setVisibility(View.VISIBLE);
        faceBookAdView.loadAd();
        faceBookAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("ADDD", "onError " + adError.getErrorMessage() + " " + adError.getErrorCode());
                // The AdMob view built here finds faceBookAdView non-null if it fails, so the
                // chain stops there.
                loadAdmob();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("ADDD", "onAdLoaded " + ad.toString());
            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });
    }

    /**
     * Banner order: a UC error loads AdMob, an AdMob failure loads Facebook, and a Facebook error
     * loads AdMob again, whose failure ends the fallbacks.
     */
    void loadUcAd() {
        mBannerAdView = new BannerAdView(this);
        // Only onAdError acts, handing over to AdMob; the other callbacks are empty.
        mBannerAdView.setAdListener(new com.ucweb.union.ads.AdListener() {
            @Override
            public void onAdLoaded(UnionAd unionAd) {
            }

            @Override
            public void onAdClosed(UnionAd unionAd) {
            }

            @Override
            public void onAdShowed(UnionAd unionAd) {
            }

            @Override
            public void onAdClicked(UnionAd unionAd) {
            }

            @Override
            public void onAdError(UnionAd unionAd, com.ucweb.union.ads.AdError adError) {
                loadAdmob();
            }
        });


        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_layout);
        adLayout.addView(mBannerAdView);
        // UC_PUB goes in as the publisher id. No visibility change is made here, so the banner
        // shows only if ad_layout is already visible.
        com.ucweb.union.ads.AdRequest request = com.ucweb.union.ads.AdRequest.newBuilder().pub(UC_PUB).build();
        mBannerAdView.loadAd(request);
    }


    /************************************* Interstatial ************************************/
    public void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    public void showInterstitalAd() {
        // mInterstitialAd is null until loadInterstitialAd runs, so calling this first throws. If
        // the ad is still loading, the call does nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
