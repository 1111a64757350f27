package com.ui.camera.bean;

/**
 * A scope skin, where skinOriginal is the overlay image's resource id and dec its name.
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
