// Stand-in for the StartApp ad SDK's interstitial, which is not rebuilt here: it fetches and
// shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void showAd() {
    }

    public void loadAd() {
    }
}
