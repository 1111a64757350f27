/*
 * Each call returns a new HashMap-based params object, prefilled with ParamUtils' common params,
 * to which the caller adds its own fields.
 */
package app.api;

import app.common.core.net.params.RequestParams;
import lib.util.ParamUtils;

/**
 * 请求参数工厂
 */
public final class ApiParams {
    /**
     * 创建带公共参数的请求参数
     */
    public static RequestParams create() {
        RequestParams params = new RequestParams();
        params.putAll(ParamUtils.getCommonParams());
        return params;
    }
}
