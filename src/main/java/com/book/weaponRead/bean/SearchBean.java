/*
 * One search hit that can stand for several kinds of item, given by type and sourceType, with
 * name, image, author, addresses, times and counters. StatisticsReadBean extends it without adding
 * fields, so ranking rows use these same getters. hasFollow is the only field with a setter.
 */
package com.book.weaponRead.bean;

public class SearchBean {
    private String id;
    private String type;
    private String sourceType;
    /**
     * linkId is a separate string from id; nothing here relates the two.
     */
    private String linkId;
    private String name;
    private String img;
    private String info;
    private String author;
    private String authorImg;
    private String viewUrl;
    /**
     * liveTime and addTime are both plain strings, not parsed dates.
     */
    private String liveTime;
    private String addTime;
    /**
     * Primitive ints default to 0, so an absent status, view count or follow count reads as 0.
     */
    private int status;
    private int viewNum;
    private int followNum;
    private boolean hasFollow;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorImg() {
        return authorImg;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getStatus() {
        return status;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    /**
     * Changes only the follow flag; followNum is not adjusted to match.
     */
    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }
}
