package app.generated;

/**
 * BuildConfig 普通类模拟
 */
public final class BuildConfig {
    /**
     * 是否是debug包
     */
    public static final boolean DEBUG = false;
    /**
     * 应用包名（即唯一标识）
     */
    public static final String APPLICATION_ID = "shuyu.com.androidvideocache";
    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
    /**
     * 构建种类（渠道名）
     */
    public static final String FLAVOR = "";
    /**
     * 版本code
     */
    public static final int VERSION_CODE = 21;
    /**
     * 版本name
     */
    public static final String VERSION_NAME = "7.1.3";
}
