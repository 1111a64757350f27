/*
 * Singleton that reads and switches the camera's flash mode. Each change fetches the current
 * Camera.Parameters, sets the mode and writes them back.
 */
package com.ui.camera.camera.surfaceview;

import android.hardware.Camera;

/**
 * Controls the torch of the open camera.
 */
public class FlashController {
    private static final FlashController INSTANCE = new FlashController();

    public static FlashController getInstance() {
        return INSTANCE;
    }

    public String getFlashMode(Camera camera) {
        return camera.getParameters().getFlashMode();
    }

    public void openFlash(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlash(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    /**
     * The read-modify-write keeps the camera's other settings. setParameters throws a
     * RuntimeException if the device rejects the mode.
     */
    private void setFlashMode(Camera camera, String mode) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }
}
