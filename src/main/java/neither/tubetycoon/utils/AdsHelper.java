/*
 * Loads and shows AdMob ads for the context it wraps: one interstitial that reloads itself, and
 * banner views. initInterestialAds must run before displayInterstitial, because until then the
 * interstitial field is null and displayInterstitial does nothing. Every request built here marks
 * one device as a test device.
 */
package neither.tubetycoon.utils;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import neither.tubetycoon.R;

public class AdsHelper extends ContextWrapper {

    /**
     * Created by initInterestialAds and null until then; each call to that method replaces it with
     * a new instance.
     */
    private InterstitialAd interstitial;

    public AdsHelper(Context base) {
        super(base);

    }

    public void initInterestialAds() {
        interstitial = new InterstitialAd(AdsHelper.this);
        interstitial.setAdUnitId(getString(R.string.ad_inter_unit_id));
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("FE32F78214961E4D69B6206051700CF0");
        final AdRequest adRequest = builder.build();
        interstitial.loadAd(adRequest);
        // The listener loads the same request again after a failed load and after the ad is
        // closed, so a new ad can be ready for the next displayInterstitial call.
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                try {
                    interstitial.loadAd(adRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                try {
                    interstitial.loadAd(adRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads one banner without a listener; the overload below attaches its listener before
     * loading, so the listener receives this load's events.
     */
    public void setupBanner(AdView adview) {

        // create request
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("FE32F78214961E4D69B6206051700CF0");
        AdRequest adRequest =
                builder.build();


        adview.loadAd(adRequest);
    }

    public void setupBanner(AdView adview, AdListener adListener) {

        // create request
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("FE32F78214961E4D69B6206051700CF0");
        AdRequest adRequest =
                builder.build();
        // listener

        adview.setAdListener(adListener);
        // call ad load
        adview.loadAd(adRequest);
    }

    /**
     * Shows the ad only once it has finished loading, so a call made before init or during a
     * reload does nothing.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial != null) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        }
    }
}
