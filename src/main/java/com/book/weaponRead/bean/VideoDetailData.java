/*
 * Holds one video's detail: the video's id, name, image, text and address, a platform type, a
 * ccId, a category id, source and teacher details, handout name and address, a creation date,
 * counts, the user's watched time, a follow flag, and a list of related CompanyBean entries. It
 * has getters only, so every value is read-only here.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class VideoDetailData {
    private String id;
    private String videoName;
    private String videoImg;
    private String videoInfo;
    /**
     * videoUrl and ccId are separate fields, and platType sits beside them; this class does not
     * choose between them.
     */
    private String videoUrl;
    private String platType;
    private String ccId;
    private String category1Id;
    private String sourceName;
    private String sourceInfo;
    private String teacherName;
    private String teacherImg;
    /**
     * handoutName and handoutUrl form a pair; either may be null.
     */
    private String handoutName;
    private String handoutUrl;
    private String createDate;
    private int sourceNum;
    private int viewNum;
    /**
     * A long count of seconds the user has watched, unlike the text progress in VideoBean.
     */
    private long userViewLongSec;
    /**
     * Its getter is getHasFollowed, with a "get" prefix rather than "is".
     */
    private boolean hasFollowed;
    /**
     * Returned as the stored list object, which may be null if not filled.
     */
    private List<CompanyBean> relatedExperts;

    public String getId() {
        return id;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoInfo() {
        return videoInfo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPlatType() {
        return platType;
    }

    public String getCcId() {
        return ccId;
    }

    public String getCategory1Id() {
        return category1Id;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getHandoutName() {
        return handoutName;
    }

    public String getHandoutUrl() {
        return handoutUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getSourceNum() {
        return sourceNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public long getUserViewLongSec() {
        return userViewLongSec;
    }

    /**
     * Returns the primitive flag, so a missing value reads as false.
     */
    public boolean getHasFollowed() {
        return hasFollowed;
    }

    public List<CompanyBean> getRelatedExperts() {
        return relatedExperts;
    }
}
