/*
 * Unchecked exception that carries a numeric error code; getErrorCode returns the code given at
 * construction.
 */
package com.book.weaponRead.network;

/**
 * 自定义异常
 */
public class ApiException extends RuntimeException {
    //记录错误码
    private int errorCode;

    public ApiException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
