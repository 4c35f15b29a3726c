// Stand-in for Google Mobile Ads' InterstitialAd: there is no ad server here, so nothing is ever
// loaded, isLoaded() answers false and no listener callback is called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * No check in this stub; the library's InterstitialAd throws IllegalStateException when loadAd
     * comes before setAdUnitId.
     */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
