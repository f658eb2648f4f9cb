/*
 * Holds one notice message: a title and content, a flag string, the sender's name and image, a
 * source group and a target group with ids, types and names, and created and updated dates as
 * text. It is Serializable, and every field is a String. There are no setters, so an instance made
 * with new has every field null.
 */
package com.book.weaponRead.bean;

import java.io.Serializable;

public class NoticeBean implements Serializable {
    private String title;
    private String content;
    /**
     * A flag kept as text; nothing in this class limits what values it may take.
     */
    private String msgFlag;
    private String sendUserName;
    private String sendUserImg;
    /**
     * Five fields for the item the notice comes from, kept apart from the four target fields
     * below.
     */
    private String sourceId;
    private String sourceType;
    private String sourceName;
    private String sourceImg;
    private String sourceInfo;
    /**
     * The target group covers a different item than the source group; targetUserName has no
     * counterpart among the source fields.
     */
    private String targetId;
    private String targetType;
    private String targetName;
    private String targetUserName;
    /**
     * Both dates stay as unparsed strings.
     */
    private String createDate;
    private String updateDate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMsgFlag() {
        return msgFlag;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getSendUserImg() {
        return sendUserImg;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceImg() {
        return sourceImg;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }
}
