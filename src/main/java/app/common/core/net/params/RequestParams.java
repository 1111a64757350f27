package app.common.core.net.params;

import java.util.HashMap;

/**
 * 请求参数（表单字段）
 */
public class RequestParams extends HashMap<String, Object> {
}
