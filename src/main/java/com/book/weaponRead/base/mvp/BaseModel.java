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

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
