// Stand-in for the interstitial ad of the ad SDK that AdHelper calls under this name; the SDK is
// not rebuilt here, so it fetches nothing, shows nothing and calls its listener back never.
package unnamed;

import android.content.Context;

public class kg {
    public kg(Context context) {
    }

    // Sets the ad unit id.
    public void a(String adUnitId) {
    }

    // Loads the request.
    public void a(kb request) {
    }

    // Sets the listener.
    public void a(jz listener) {
    }

    // Shows the loaded ad.
    public void a() {
    }
}
