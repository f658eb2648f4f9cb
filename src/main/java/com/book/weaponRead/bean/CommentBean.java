/*
 * Serializable comment with author, source and date fields, like and reply counts, a like flag,
 * and a quoted comment of the same type for replies. Only likesNum and hasLike have setters, so a
 * like can change in place.
 */
package com.book.weaponRead.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {
    private String id;
    private String linkId;
    private String type;
    private String content;
    /**
     * Held apart from quote, so it can be set even when no quote object comes with it.
     */
    private String quoteId;
    /**
     * Nesting is recursive; serializing a comment also serializes its whole quote chain, and the
     * field is null when nothing is quoted.
     */
    private CommentBean quote;
    private String userId;
    private String userName;
    private String userImg;
    private String sourceName;
    private String sourceImg;
    private String createDate;
    private String dateTime;
    private int likesNum;
    private int replyNum;
    private boolean hasLike;

    public String getId() {
        return id;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public CommentBean getQuote() {
        return quote;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceImg() {
        return sourceImg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getLikesNum() {
        return likesNum;
    }

    /**
     * The field is likesNum here, not likeNum as in ArticleBean; it is not kept in step with
     * hasLike.
     */
    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }
}
