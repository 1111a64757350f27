/*
 * Membership data; only the nested EquityListBean, one named equity per item, is defined here.
 */
package com.ui.user.bean;

import java.io.Serializable;

/**
 * 会员信息
 */
public class Vip implements Serializable {

    /**
     * 会员权益
     */
    public static class EquityListBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
