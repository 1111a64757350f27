/*
 * User state: vip and isSign are ints used as flags, with isSign 1 meaning signed in today. The
 * other fields are sign-in, video and registration gold amounts.
 */
package com.ui.user.bean;

import java.io.Serializable;

/**
 * 用户信息：isSign 1 表示今天已签到
 */
public class User implements Serializable {
    private int vip;
    private int isSign;
    private int signGold;
    private int signGoldVideo;
    private int registerGold;

    public int getVip() {
        return vip;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getSignGold() {
        return signGold;
    }

    public int getSignGoldVideo() {
        return signGoldVideo;
    }

    public int getRegisterGold() {
        return registerGold;
    }
}
