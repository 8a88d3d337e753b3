package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google ad service's interstitial: loadAd loads an ad at once, show() uses it up. */
public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            throw new IllegalStateException("No ad loaded");
        }
        loaded = false;
    }
}
