// Stand-in for the Umeng share SDK's platform settings (com.umeng.socialize.PlatformConfig): nothing shares here.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
