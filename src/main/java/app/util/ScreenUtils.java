/*
 * Static screen helpers: immersive full-screen flags, screen width, screen height and status-bar
 * height in px or dp, dp-to-px conversion, and a toast that can be called from any thread. The
 * dimension methods read DisplayMetrics from the default display and convert px to dp by dividing
 * by density, which truncates the result. Status-bar height is looked up by reflection and is -1
 * when the lookup fails.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ScreenUtils {
    private static Handler mainHandler;

    /**
     * Throws so that the class is used only through its static methods.
     */
    private ScreenUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 设置全屏
     *
     * @param activity 当前页面的Activity
     */
    public static void setFullScreen(Activity activity) {
        try {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            // KITKAT and later get sticky immersive mode, where bars that are swiped in hide again
            // by themselves; older versions dim the bars with low-profile mode instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            } else {
                uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取手机屏幕宽度（取宽高中较小的值）
     * @param context 上下文
     * @param dpValue true= dp,false=px
     * @return 值
     */
    public static int getScreenWidth(Context context,boolean dpValue) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        // Takes the shorter side so the result does not change with orientation: a 2340×1080
        // screen gives 1080 px, or 360 dp at density 3.0.
        int value = width > height ? height : width;
        if (!dpValue) {
            return value;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            return (int) (value / dm.density);
        }
    }

    /**
     * 获取状态栏（通知栏）高度
     * @param context 上下文
     * @param dpValue true= dp,false=px
     * @return 值
     */
    public static int getStatusBarHeightReflect(Context context,boolean dpValue) {
        // Stays -1 if the lookup fails before the height is read.
        int statusBarHeight = -1;
        try {
            // Looks up the status_bar_height resource id in the platform's internal dimen class by
            // reflection; any failure goes to the catch.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
            if (!dpValue) {
                return statusBarHeight;
            } else {
                // Pixels are divided by density and truncated: 63 px at density 2.625 gives 24 dp.
                return (int) (statusBarHeight / dm.density);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return statusBarHeight;
        }
    }

    /**
     * 获得手机屏幕高度（屏幕尺寸）
     *
     * @param context 上下文
     * @param dpValue true=dp,false=px
     * @return 值
     */
    public static int getScreenHeight(Context context, boolean dpValue) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Returns the height in the current orientation, unlike getScreenWidth, which takes the
        // shorter side.
        int screenHeight = dm.heightPixels;
        if (!dpValue) {
            return screenHeight;
        } else {
            return (int) (screenHeight / dm.density);
        }
    }

    /**
     * 获取状态栏（通知栏）高度
     * @param context 上下文
     * @return 值
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = -1;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * dp值转px
     * @param context 上下文
     * @param dpValue dp值
     * @return 值
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 is 28.0, which casts to 28.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     *   Toast
     * @param testStr 内容
     */
    public static void showToast(Context context,String testStr){
        // The handler is recreated on each call, so runOnUiThread always has a main-thread handler
        // to post to.
        mainHandler = new Handler(Looper.getMainLooper());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, testStr, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void runOnUiThread(Runnable runnable){
        // On the main thread the toast is shown at once; from other threads it is posted to the
        // main looper, because Toast needs a thread with a Looper.
        if(Looper.getMainLooper()==Looper.myLooper()){
            runnable.run();
        }else{
            mainHandler.post(runnable);
        }
    }
}
