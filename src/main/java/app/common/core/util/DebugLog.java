/*
 * Forwards each message to LogUtils at debug level.
 */
package app.common.core.util;

import com.blankj.utilcode.util.LogUtils;

/**
 * 调试日志
 */
public final class DebugLog {

    public static void log(String msg) {
        LogUtils.d(msg);
    }
}
