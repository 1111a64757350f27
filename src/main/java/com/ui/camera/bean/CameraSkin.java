package com.ui.camera.bean;

/**
 * 瞄准镜皮肤: skinOriginal is the overlay image's resource id, dec its name.
 */
public class CameraSkin {
    private final int skinOriginal;
    private final String dec;

    public CameraSkin(int skinOriginal, String dec) {
        this.skinOriginal = skinOriginal;
        this.dec = dec;
    }

    public int getSkinOriginal() {
        return skinOriginal;
    }

    public String getDec() {
        return dec;
    }
}
