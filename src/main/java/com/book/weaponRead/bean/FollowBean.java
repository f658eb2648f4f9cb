/*
 * Describes one entry in a followed-items feed: the target's id, type, name and images, the post
 * text and images, view addresses, an optional reading-progress object, dates, and counters with
 * the user's follow and like state. Nearly every field is read-only. likeNum and hasLike are the
 * only two with setters, so they are the values a caller can change in place, for example after a
 * like is toggled.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class FollowBean {
    private String targetId;
    private String targetType;
    private String targetSourceType;
    private String targetName;
    private String targetImg;
    private String targetAuthor;
    private String targetAuthorImg;
    private String content;
    /**
     * Returned as the stored list object itself, so a caller that edits the returned list edits
     * this bean's list.
     */
    private List<String> imgList;
    private String ebookUrl;
    private String viewUrl;
    /**
     * Nested object that may be null when no progress was filled; callers reading androidMarks
     * must go through it first.
     */
    private EbookProgressBean ebookProgress;
    private String dateTime;
    private String updateDate;
    /**
     * An int status whose meaning is not set out in this class; 0 is both the default and a
     * possible real value.
     */
    private int status;
    private int followNum;
    private int commentNum;
    private int likeNum;
    private boolean hasFollow;
    private boolean hasLike;

    public String getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetSourceType() {
        return targetSourceType;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetImg() {
        return targetImg;
    }

    public String getTargetAuthor() {
        return targetAuthor;
    }

    public String getTargetAuthorImg() {
        return targetAuthorImg;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getEbookUrl() {
        return ebookUrl;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public EbookProgressBean getEbookProgress() {
        return ebookProgress;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public int getStatus() {
        return status;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * Sets only the counter. hasLike is left untouched, so a caller toggling a like must update
     * both fields for them to agree.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    /**
     * Changes only the flag and not likeNum, the mirror case of setLikeNum above.
     */
    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    /**
     * Static nested holder for reading progress, with one string field and no setters.
     */
    public static class EbookProgressBean {
        private String androidMarks;

        public String getAndroidMarks() {
            return androidMarks;
        }
    }
}
