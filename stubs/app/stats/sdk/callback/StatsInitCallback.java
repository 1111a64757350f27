// Stand-in for the statistics SDK's init callback (app.stats.sdk.callback.StatsInitCallback).
package app.stats.sdk.callback;

public interface StatsInitCallback {
    void onResult(int code, String result);
}
