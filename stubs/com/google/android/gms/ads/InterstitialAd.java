package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad: nothing is ever loaded, so it is never shown and
 * its listener is never called.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * This stub always returns false, unlike the real class after a load.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
