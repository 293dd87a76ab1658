package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Banner for one placement: load names the placement, getAdView gives a layout holding its banner.
 */
public class AdManager {
    AdHelper adHelper = new AdHelper();

    public void load(Context context, String placement) {
        adHelper.bannerUnitId1 = placement;
    }

    public LinearLayout getAdView(Context context) {
        return adHelper.createAdView(context);
    }
}
