package app.config;

/**
 * Keys of the extras and arguments that screens hand on to each other.
 */
public final class Constants {

    /**
     * 页面跳转参数
     */
    public static final class Keys {
        /**
         * The open-vip flag that SplashActivity forwards; SecondSplashActivity then only finishes.
         */
        public static final String FINISH_ONLY = "open_vip";
    }

    /**
     * 权限是否已授予 (read by ToggleDialog / VisibilityDialog)
     */
    public static final class PermissionKeys {
        public static final String PHONE_STATE = "phone_state";
        public static final String STORAGE = "storage";
    }
}
