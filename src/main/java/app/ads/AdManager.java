package app.ads;

/**
 * Holds the reward video's ad site and the switch that turns ads on (SPUtils, on by default).
 */
public class AdManager {
    public static final String REWARD_SITE = "rewardVideo";
    public static final String KEY_AD_ENABLED = "adEnabled";

    /**
     * Frees what the ad SDKs hold for the screen; the blank ads of the SDK stand-ins hold nothing.
     */
    public static void release() {
    }
}
