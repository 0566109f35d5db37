// Stand-in for Google's ads SDK (not on Maven Central; ad services are not rebuilt here): never has an ad loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Always false here, so show is never reached, unlike Google's class once an ad loads.
        return false;
    }

    public void show() {
    }
}
