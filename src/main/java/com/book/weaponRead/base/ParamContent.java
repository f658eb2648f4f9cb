/*
 * String constants for resource types, matching the values the server sends in type and sourceType
 * fields. They are compared as exact, case-sensitive strings, so changing a value breaks matching
 * with server data. Most values repeat the constant's name in camel case; POSTBAR is the
 * exception, with the value "bar".
 */
package com.book.weaponRead.base;

/**
 * <pre>
 *     desc  : 资源类型, 与服务器的type/sourceType一致
 * </pre>
 */
public class ParamContent {

    public static final String EBOOK = "ebook";
    public static final String ABOOK = "abook";
    public static final String AUDIO = "audio";
    public static final String VIDEO = "video";
    public static final String VIDEOSOURCE = "videoSource";
    public static final String LIVE = "live";
    public static final String ARTICLE = "article";
    public static final String WRITING = "writing";
    public static final String EXPERTS = "experts";
    public static final String ORGAN = "organ";
    public static final String POST = "post";
    /**
     * The constant is named POSTBAR but its value is "bar".
     */
    public static final String POSTBAR = "bar";
    public static final String COMMENT = "comment";
    public static final String SHORT_VIDEO = "shortVideo";
    public static final String ISSUE = "issue";
    public static final String GOODS = "goods";
    public static final String COMPANYGOODS = "companyGoods";
    public static final String PIC = "pic";
    public static final String RES = "res";
    public static final String LIBRARY = "library";
    public static final String TOPIC = "topic";
    public static final String STUDY = "study";
    public static final String VOTE = "vote";
    public static final String SURVEY = "survey";
    public static final String QUESTIONNAIRE = "questionnaire";
    // 消息类型
    public static final String ACT = "act";
    public static final String SYSTEM = "system";
    // 插件书城的电子书/有声书
    public static final String ZYEBOOK = "zyEbook";
    public static final String ZYABOOK = "zyAbook";
}
