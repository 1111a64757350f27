/*
 * Uses the android.hardware.Camera API to open a camera by id, count the cameras, and copy one
 * camera's facing and sensor orientation into an Info. It combines that orientation with the
 * display's rotation to get the angle the preview must be turned. It keeps no state, and the
 * constructor ignores its Context.
 */
package app.module.home.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;

/**
 * Opens a camera by id and works out how its preview is turned on the screen.
 */
public class CameraHelper {

    public CameraHelper(Context context) {
    }

    public Camera open(int cameraId) {
        // Camera.open throws a RuntimeException if the camera is in use or cannot be reached; the
        // caller owns the returned Camera and must release it.
        return Camera.open(cameraId);
    }

    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    public void getCameraInfo(int cameraId, Info info) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        info.facing = cameraInfo.facing;
        info.orientation = cameraInfo.orientation;
    }

    /**
     * 预览画面需要旋转的角度: the sensor's orientation against the screen's rotation, mirrored for
     * front cameras.
     */
    public int getDisplayOrientation(Activity activity, int cameraId) {
        Info info = new Info();
        getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: sensor 270 with rotation 90 gives (270+90)%360 = 0, then 360-0 = 360,
            // and the outer %360 makes that 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: adding 360 keeps the result non-negative. For example, sensor 0 with
        // rotation 270 gives (0-270+360)%360 = 90.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * 相机信息
     */
    public static class Info {
        public int facing;
        public int orientation;
    }
}
