// Stand-in for the banner ad view of the ad SDK that AdHelper calls under this name; the SDK is
// not rebuilt here, so the banner fetches and shows nothing.
package unnamed;

import android.content.Context;
import android.view.View;

public class kd extends View {
    public kd(Context context) {
        super(context);
    }

    // Shows nothing, so it takes no room.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(kc size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    // Loads the request into the banner.
    public void a(kb request) {
    }
}
