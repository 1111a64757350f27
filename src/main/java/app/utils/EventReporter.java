/*
 * Forwards analytics events to MobclickAgent with the application context, either with a map of
 * attributes or with a single label string.
 */
package app.utils;

import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 统计事件上报，交给友盟统计
 */
public class EventReporter {

    public static void report(String eventId, Map<String, Object> params) {
        MobclickAgent.onEventObject(Utils.getApp(), eventId, params);
    }

    public static void report(String eventId, String label) {
        MobclickAgent.onEvent(Utils.getApp(), eventId, label);
    }
}
