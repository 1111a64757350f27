package lib.config.app;

/**
 * 应用常量
 */
public class AppConstants {
    /** 微信包名 */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
}
