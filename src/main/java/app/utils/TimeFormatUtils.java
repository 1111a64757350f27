/*
 * Formats durations given in whole seconds.
 */
package app.utils;

import java.util.Locale;

/**
 * 时长格式化
 */
public class TimeFormatUtils {

    /**
     * @return seconds as "00:00:00"
     */
    public static String format(int seconds) {
        // 3725 seconds gives 01:02:05, and hours are not capped at 24.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
