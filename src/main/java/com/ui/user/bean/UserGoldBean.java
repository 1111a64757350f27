/*
 * Holds a single gold amount, which is 0 when unset.
 */
package com.ui.user.bean;

import java.io.Serializable;

/**
 * 看奖励视频得到的金币
 */
public class UserGoldBean implements Serializable {
    private int gold;

    public int getGold() {
        return gold;
    }
}
