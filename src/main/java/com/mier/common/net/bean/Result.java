/*
 * Response wrapper whose isSuccess compares code with 200. A Result whose code is still the
 * default 0 reads as failed.
 */
package com.mier.common.net.bean;

import java.io.Serializable;

/**
 * 接口返回结果：code 为 200 表示成功
 */
public class Result<T> implements Serializable {
    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
