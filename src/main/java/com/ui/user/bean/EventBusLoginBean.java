/*
 * Login outcome carried as a Parcelable: three flags and two gold amounts. writeToParcel and the
 * Parcel constructor must keep the same field order, because values are read back by position.
 */
package com.ui.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录结果（登录页通过事件总线和 Intent 传出）
 */
public class EventBusLoginBean implements Parcelable {
    public boolean isLoginSuccess;
    public boolean isRegister;
    public boolean isSigned;
    public int registerGold;
    public int registerGoldVideo;

    public EventBusLoginBean() {
    }

    protected EventBusLoginBean(Parcel in) {
        // Each boolean is stored as one byte, 1 for true, and read back as true when non-zero.
        isLoginSuccess = in.readByte() != 0;
        isRegister = in.readByte() != 0;
        isSigned = in.readByte() != 0;
        registerGold = in.readInt();
        registerGoldVideo = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isLoginSuccess ? 1 : 0));
        dest.writeByte((byte) (isRegister ? 1 : 0));
        dest.writeByte((byte) (isSigned ? 1 : 0));
        dest.writeInt(registerGold);
        dest.writeInt(registerGoldVideo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel framework uses CREATOR to rebuild single instances and arrays of this type.
     */
    public static final Creator<EventBusLoginBean> CREATOR = new Creator<EventBusLoginBean>() {
        @Override
        public EventBusLoginBean createFromParcel(Parcel in) {
            return new EventBusLoginBean(in);
        }

        @Override
        public EventBusLoginBean[] newArray(int size) {
            return new EventBusLoginBean[size];
        }
    };
}
