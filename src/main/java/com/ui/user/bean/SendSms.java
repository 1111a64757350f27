package com.ui.user.bean;

import java.io.Serializable;

/**
 * 短信发送结果
 */
public class SendSms implements Serializable {
}
