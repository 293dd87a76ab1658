// Stand-in for the ad listener of the ad SDK that AdHelper calls under this name.
package unnamed;

public class jz {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
