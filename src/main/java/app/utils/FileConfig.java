/*
 * Supplies target files for captured media, all inside the public DCIM/NightVision folder.
 */
package app.utils;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.module.home.camera.util.PhotoNameUtils;

/**
 * The app's photos and videos are kept in DCIM/FOLDER_NAME.
 */
public class FileConfig {
    public static final String FOLDER_NAME = "NightVision";

    public static File getDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), FOLDER_NAME);
        // Creates the folder when it is absent, so each create method returns a path whose parent
        // exists.
        FileUtils.createOrExistsDir(dir);
        return dir;
    }

    public static File createPhotoFile() {
        return new File(getDir(), PhotoNameUtils.createName());
    }

    public static File createVideoFile() {
        // Names carry the time only to the second, so two videos started within the same second
        // get the same file.
        return new File(getDir(), "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4");
    }
}
