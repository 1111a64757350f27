// Stand-in for the GDT ad SDK's com.qq.e.comm.util.AdError: the code of a failed ad request.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
