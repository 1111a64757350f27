/*
 * Builds a fresh map on each call, so a caller can add its own parameters without affecting
 * others.
 */
package lib.util;

import com.blankj.utilcode.util.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 公共请求参数
 */
public final class ParamUtils {
    /**
     * 每个请求都带的参数：应用版本号和版本名
     */
    public static Map<String, Object> getCommonParams() {
        // LinkedHashMap keeps insertion order, so a query built from this map puts version_code
        // before version_name.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("version_code", AppUtils.getAppVersionCode());
        params.put("version_name", AppUtils.getAppVersionName());
        return params;
    }
}
