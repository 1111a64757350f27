/*
 * New-version details: a display name, a description, a download address and update_type. The
 * class comment gives update_type 2 the meaning of a forced update.
 */
package com.ui.main.bean;

import java.io.Serializable;

/**
 * 新版本信息：update_type 2 为强制更新
 */
public class RespUpdate implements Serializable {
    private String update_name;
    private String update_desc;
    private int update_type;
    private String update_url;

    public String getUpdate_name() {
        return update_name;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    public int getUpdate_type() {
        return update_type;
    }

    public String getUpdate_url() {
        return update_url;
    }
}
