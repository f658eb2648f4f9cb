package com.welveto.reader.base;

/**
 * 阅读器模块的常量, 与应用的 com.book.weaponRead.base.BaseContent 一致
 */
public class BaseContent {

    /**
     * 请求成功的code
     */
    public static String basecode = com.book.weaponRead.base.BaseContent.basecode;
}
