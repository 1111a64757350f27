package com.ui.user.bean;

import java.io.Serializable;

/**
 * 会员支付结果
 */
public class VipPayResult implements Serializable {
}
