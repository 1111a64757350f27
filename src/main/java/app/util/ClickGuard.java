/*
 * Allows one tap per second app-wide through a static timestamp. isFastClick returns true, and
 * records the time, only after 1000 ms have passed or the clock has jumped backward. For example,
 * after a tap accepted at 5000, a tap at 5600 gets false and one at 6000 gets true.
 */
package app.util;

import android.content.Context;

public class ClickGuard {
    //防止连续点击，1s内只响应一次；间隔足够时返回true
    private final static int CLICK_INTERVAL=1000;
    private static long lastClickTime;
    public static boolean isFastClick(Context context) {
        boolean flag = false;
        try {
            long curClickTime = System.currentTimeMillis();
            if ((curClickTime - lastClickTime) >= CLICK_INTERVAL
                    || (curClickTime - lastClickTime) < 0) {
                flag = true;
                lastClickTime = curClickTime;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return flag;
    }
}
