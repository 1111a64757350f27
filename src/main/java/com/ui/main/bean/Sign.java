package com.ui.main.bean;

import java.io.Serializable;

/**
 * 签到结果
 */
public class Sign implements Serializable {
}
