/*
 * Reports whether the app holds the CAMERA permission right now, by comparing ContextCompat's
 * result with PERMISSION_GRANTED; it never requests the permission.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限检查
 */
public final class PermissionChecker {

    public static boolean isCameraGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }
}
