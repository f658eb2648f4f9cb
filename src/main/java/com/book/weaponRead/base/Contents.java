/*
 * Holds string constants used as SharedPreferences keys, EventBus messages and CommEvent type
 * values, plus a password pattern, a viewport and style header for rich-text HTML, and three
 * mutable static fields. Those statics belong to the class, so the whole process sees a single
 * copy, and it is lost when the process ends. In the password pattern, each lookahead requires one
 * digit, one lowercase letter, one uppercase letter and one other character, and .{8,20} limits
 * the length. Worked example: "Abcdef1!" matches; "abcdef1!" fails for lack of an uppercase
 * letter, and a 21-character string fails on length.
 */
package com.book.weaponRead.base;

/**
 * <pre>
 *     desc  : SP的key, EventBus消息和CommEvent的type
 * </pre>
 */
public class Contents {

    // SP: 登录和机构
    public static final String TOKEN = "token";
    /**
     * Values are saved under these exact strings, so changing one leaves data stored under the old
     * key unread.
     */
    public static final String USERID = "userId";
    public static final String USERNAME = "userName";
    public static final String PHONE = "phone";
    public static final String ORGKEY = "orgKey";
    public static final String ORGNAME = "orgName";
    public static final String ORGLOGO = "orgLogo";
    // SP: 隐私弹窗未处理(boolean), 同时用作EventBus消息
    public static final String ISSHOWPRI = "isShowPri";
    // SP: 已处理过更新提示的版本
    public static final String ISCHECK = "isCheck";
    // SP: 样式配置
    public static final String SHOWTYPE = "showType";
    // SP: 最近播放的音频
    public static final String EBOOKIMAGE = "ebookImage";
    /**
     * These keys, with EBOOKIMAGE, hold the last played audio and its play position.
     */
    public static final String VOICEID = "voiceId";
    public static final String VOICEPLAYPOS = "voicePlayPos";
    public static final String ZHANGYUEVOICEID = "zhangyueVoiceId";

    // EventBus消息
    public static final String LOGIN = "login";
    /**
     * Subscribers match these messages by string value, so each value must differ from the rest;
     * CHANGEACTIVITYTAB and CHANGEACTIVITYTAB2 are two separate messages.
     */
    public static final String LOGOUT = "logout";
    public static final String UPDATEINFO = "updateInfo";
    public static final String UPDATEBOOK = "updateBook";
    public static final String UPDATEAUDIO = "updateAudio";
    public static final String UPDATEVIDEO = "updateVideo";
    public static final String UPDATEEXPERT = "updateExpert";
    public static final String PRISHOW = "priShow";
    public static final String PRIHIDE = "priHide";
    public static final String CHANGEACTIVITYTAB = "changeActivityTab";
    public static final String CHANGEACTIVITYTAB2 = "changeActivityTab2";

    // CommEvent.type
    public static final String MAINTAB = "mainTab";
    /**
     * Values stored in CommEvent.type and compared there, not sent as bare EventBus messages.
     */
    public static final String HOMETAB = "homeTab";
    public static final String BOOKTAB = "bookTab";
    public static final String SHOWTOPICTAB = "showTopicTab";
    public static final String SHOWTOPIC = "showTopic";
    public static final String UPDATESEARCHTOPIC = "updateSearchTopic";
    public static final String UPDATESEARCHGALLERY = "updateSearchGallery";
    public static final String SHOWGALLERY = "showGallery";
    public static final String SEARCHSHOW = "searchShow";
    public static final String CHECKSHOW = "checkShow";

    // 密码: 至少含有数字, 大小写字母以及特殊符号, 8到20位
    public static final String ISNUMBERORLETTER = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^0-9a-zA-Z]).{8,20}$";

    // 富文本详情的样式
    public static final String css = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
            + "<style>img{max-width:100%;height:auto;} body{word-wrap:break-word;}</style>";

    // 阅读计时的开始时间
    public static long startTime;
    // 正在播放的音频, 暂停时上报收听时长
    public static String audioId;
    /**
     * Set together with audioId; being static, only one playing audio is tracked at a time.
     */
    public static String audioType;
}
