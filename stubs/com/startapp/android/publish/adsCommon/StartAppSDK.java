// Stand-in for the StartApp ad SDK's entry point, which is not rebuilt here: it lets the app's
// calls run and contacts no ad service.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
