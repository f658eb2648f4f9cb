package com.welveto.reader.network.mvp;

/**
 * 接口返回的外层 {code, msg, data}, 即应用的 com.book.weaponRead.base.mvp.BaseModel
 */
public class BaseModel<T> extends com.book.weaponRead.base.mvp.BaseModel<T> {
}
