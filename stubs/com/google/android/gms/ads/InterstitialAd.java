// Stand-in for the interstitial ad of the Google Mobile Ads SDK; the SDK is not rebuilt here, so
// it fetches nothing, shows nothing and calls its listener back never.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}
