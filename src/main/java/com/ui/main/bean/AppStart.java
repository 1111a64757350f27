/*
 * Holds the page addresses the app is configured with, one string per page: bbs_across_url, home
 * ad, privacy and user agreements, a general agreement, user homepage, follow-wechat and about-us.
 * Fields have only getters, and any that were never set read as null, so callers should check
 * before loading one.
 */
package com.ui.main.bean;

import java.io.Serializable;

/**
 * 启动配置：各页面地址
 */
public class AppStart implements Serializable {
    private String bbs_across_url;
    private String home_ad_url;
    private String private_agreement_url;
    private String user_agreement_url;
    private String agreement_url;
    private String user_homepage_url;
    private String follow_wechat_url;
    private String about_us_url;

    public String getBbs_across_url() {
        return bbs_across_url;
    }

    public String getHome_ad_url() {
        return home_ad_url;
    }

    public String getPrivate_agreement_url() {
        return private_agreement_url;
    }

    public String getUser_agreement_url() {
        return user_agreement_url;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public String getUser_homepage_url() {
        return user_homepage_url;
    }

    public String getFollow_wechat_url() {
        return follow_wechat_url;
    }

    public String getAbout_us_url() {
        return about_us_url;
    }
}
