package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Decides when the rating prompt is due: it counts the openings of the result screen in the
 * app's preferences and says yes on every third.
 */
public class RatingChecker {
    private static RatingChecker instance;
    private final SharedPreferences prefs;
    private final Context appContext;

    private RatingChecker(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences("RatingChecker", Context.MODE_PRIVATE);
    }

    // One instance for the application.
    public static RatingChecker getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new RatingChecker(context.getApplicationContext());
        }
        return instance;
    }

    public boolean shouldShow() {
        int count = prefs.getInt("resultOpenings", 0) + 1;
        prefs.edit().putInt("resultOpenings", count).apply();
        return count % 3 == 0;
    }
}
