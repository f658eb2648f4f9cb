package com.book.weaponRead.base;

import android.os.Environment;

/**
 * <pre>
 *     desc  : 公共常量
 * </pre>
 */
public class BaseContent {

    /**
     * 服务器地址: the system property "app.baseUrl" points it at a server on this machine
     */
    public static String baseUrl = System.getProperty("app.baseUrl", "http://localhost:8080/");

    /**
     * 请求成功的code
     */
    public static String basecode = "200";

    /**
     * 当前机构的key, 随请求头 org-key 发送
     */
    public static String orgKey = "";

    /**
     * 首页机构的key, 离开机构时恢复
     */
    public static String orgKeyHome = "";

    /**
     * 下载目录
     */
    public static String bookDownPath = Environment.getExternalStorageDirectory().getPath() + "/weaponRead/book";
    public static String pdfDownPath = Environment.getExternalStorageDirectory().getPath() + "/weaponRead/pdf/";
    public static String apkDownPath = Environment.getExternalStorageDirectory().getPath() + "/weaponRead/apk";

    /**
     * 视频云账号 (占位, 未配置)
     */
    public static String USERID = "";
    public static String API_KEY = "";
}
