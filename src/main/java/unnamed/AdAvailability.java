package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Says whether an ad can be had: only while the device has a connected network.
 */
public class AdAvailability {
    private static AdAvailability instance;
    private final Context appContext;

    private AdAvailability(Context appContext) {
        this.appContext = appContext;
    }

    // One instance for the application.
    public static AdAvailability getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new AdAvailability(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
