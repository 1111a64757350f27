/*
 * Turns a parameter map into a fragment that is appended to a URL's existing query.
 */
package lib.util;

import android.net.Uri;

import java.util.Map;

/**
 * 链接工具
 */
public final class UrlUtils {
    /**
     * 把参数拼成 "&k=v&k2=v2"，接在已有查询串之后
     */
    public static String toQueryString(Map<String, ?> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Only values are percent-encoded; keys go in unchanged. Example: {a=1, q="x y"} gives
            // "&a=1&q=x%20y", and an empty map gives an empty string.
            query.append('&').append(entry.getKey()).append('=').append(Uri.encode(String.valueOf(entry.getValue())));
        }
        return query.toString();
    }
}
