/*
 * Ad configuration data: a show_ad_time number and a list of ad slots. Each slot holds a position
 * string, an id, an int type and an isShow flag. The shown code only reads these values through
 * getters.
 */
package com.ui.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 广告配置
 */
public class AdConfigBean implements Serializable {
    private int show_ad_time;
    private List<AdListBean> adList;

    public int getShow_ad_time() {
        return show_ad_time;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    /**
     * 广告位：位置、广告 id、类型、是否展示
     */
    public static class AdListBean implements Serializable {
        private String position;
        private String id;
        private int type;
        private boolean isShow;

        public String getPosition() {
            return position;
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public boolean isShow() {
            return isShow;
        }
    }
}
