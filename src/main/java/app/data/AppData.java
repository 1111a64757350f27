/*
 * Holds constant app data: 14 exposure steps from -1.5 to 5 in steps of 0.5, eleven scope skins
 * pairing an image resource with a label, and int codes for the ad-gated features. Both lists come
 * from Arrays.asList, so they have a fixed size: set works, but add or remove throws
 * UnsupportedOperationException. The skin list order is the index that other code uses.
 */
package app.data;

import com.app.micai.nightvision.R;
import com.ui.camera.bean.CameraSkin;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the ad sites of the gated features, the exposure steps and the scope skins.
 */
public class AppData {
    /**
     * 曝光值, index 3 is the neutral 0
     */
    public static final List<Float> EXPOSURE_VALUES = Arrays.asList(-1.5f, -1f, -0.5f, 0f, 0.5f, 1f, 1.5f,
            2f, 2.5f, 3f, 3.5f, 4f, 4.5f, 5f);

    /**
     * 瞄准镜皮肤, indexes 0-10
     */
    public static final List<CameraSkin> SKINS = Arrays.asList(
            new CameraSkin(R.mipmap.skin_0, "经典"),
            new CameraSkin(R.mipmap.skin_1, "十字"),
            new CameraSkin(R.mipmap.skin_2, "简约"),
            new CameraSkin(R.mipmap.skin_3, "狙击"),
            new CameraSkin(R.mipmap.skin_4, "军用"),
            new CameraSkin(R.mipmap.skin_5, "红点"),
            new CameraSkin(R.mipmap.skin_6, "远程"),
            new CameraSkin(R.mipmap.skin_7, "步枪"),
            new CameraSkin(R.mipmap.skin_8, "全息"),
            new CameraSkin(R.mipmap.skin_9, "战术"),
            new CameraSkin(R.mipmap.skin_10, "热成像"));

    /**
     * 广告位（会员功能）
     */
    public static class AdSite {
        /**
         * The six codes are distinct and run from 1 to 6; a new code needs a value none of these
         * use.
         */
        public static final int ZOOM = 1;
        public static final int EXPOSURE = 2;
        public static final int FILTER = 3;
        public static final int SKIN = 4;
        public static final int RECORD_VIDEO = 5;
        public static final int DISTANCE = 6;
    }
}
