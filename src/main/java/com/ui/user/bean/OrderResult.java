package com.ui.user.bean;

import java.io.Serializable;

/**
 * 订单创建结果
 */
public class OrderResult implements Serializable {
}
