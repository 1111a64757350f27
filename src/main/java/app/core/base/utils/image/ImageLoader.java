package app.core.base.utils.image;

import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/**
 * Loads a photo file, a video's first frame or an image resource into an ImageView.
 */
public class ImageLoader {

    public static void load(File file, ImageView view) {
        if (file.getName().endsWith(".mp4")) {
            view.setImageBitmap(ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND));
        } else {
            view.setImageBitmap(ImageUtils.getBitmap(file));
        }
    }

    public static void loadRes(int resId, ImageView view) {
        view.setImageResource(resId);
    }
}
