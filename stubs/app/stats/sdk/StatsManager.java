// Stand-in for the statistics SDK's entry point (app.stats.sdk.StatsManager): no statistics are sent here;
// init reports its result to the callback at once.
package app.stats.sdk;

import android.content.Context;

import app.stats.sdk.callback.StatsInitCallback;

public class StatsManager {
    private static final StatsManager INSTANCE = new StatsManager();

    public static StatsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, StatsInitCallback callback) {
        callback.onResult(0, appId);
    }
}
