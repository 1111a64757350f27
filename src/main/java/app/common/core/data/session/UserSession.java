/*
 * Reads and writes the current user's fields directly in the default SPUtils store. The singleton
 * keeps no state of its own, so each getter returns whatever was last written, whether it came
 * from here or from the login code.
 */
package app.common.core.data.session;

import com.blankj.utilcode.util.SPUtils;

/**
 * 当前用户（登录时写入 SPUtils）
 */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /** 用户 id，游客为空 */
    public String getUserId() {
        return SPUtils.getInstance().getString("user_id");
    }

    /** 登录令牌，未登录为空 */
    public String getToken() {
        return SPUtils.getInstance().getString("token");
    }

    public boolean isVip() {
        // Only a stored 1 counts as VIP; setVip(0), or any other number, turns it off.
        return SPUtils.getInstance().getInt("vip") == 1;
    }

    public void setVip(int vip) {
        SPUtils.getInstance().put("vip", vip);
    }

    /** 快门声音是否打开，默认打开 */
    public boolean isSoundOn() {
        return SPUtils.getInstance().getBoolean("sound_on", true);
    }
}
