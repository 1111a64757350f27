/*
 * Opens the system share chooser with the app name as the plain-text content.
 */
package lib.util.share;

import android.content.Context;
import android.content.Intent;

import com.app.micai.nightvision.R;
import com.blankj.utilcode.util.Utils;

/**
 * Shares the app's name through the system share sheet.
 */
public class ShareUtils {

    public static void share() {
        Context context = Utils.getApp();
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name));
        // NEW_TASK is needed because the chooser is started from the application context rather
        // than from an activity.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
