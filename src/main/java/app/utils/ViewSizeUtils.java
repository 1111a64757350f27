/*
 * Changes a view's height through its layout params.
 */
package app.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 控件尺寸
 */
public class ViewSizeUtils {

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Needs existing layout params, and setLayoutParams requests a new layout.
        params.height = height;
        view.setLayoutParams(params);
    }
}
