/*
 * Holds the outer layer {code, msg, data} of each API response, with code and msg as strings and
 * the payload typed by T; having only getters, it is filled by deserialization.
 */
package com.book.weaponRead.base.mvp;

import java.io.Serializable;

/**
 * <pre>
 *     desc  : 接口返回的外层 {code, msg, data}
 * </pre>
 */
public class BaseModel<T> implements Serializable {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
