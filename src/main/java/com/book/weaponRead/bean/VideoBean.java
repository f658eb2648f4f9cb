/*
 * A video course summary: id, name, image, text, category name, teacher details, training flag,
 * viewing-progress text, part count and view count. All fields are read-only.
 */
package com.book.weaponRead.bean;

public class VideoBean {
    private String id;
    private String videoName;
    private String videoImg;
    private String videoInfo;
    private String category1Name;
    private String teacherName;
    private String teacherImg;
    private String trainFlag;
    private String userViewDesc;
    /**
     * sourceNum and viewNum default to 0 when not filled.
     */
    private int sourceNum;
    private int viewNum;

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

    public String getCategory1Name() {
        return category1Name;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getTrainFlag() {
        return trainFlag;
    }

    /**
     * The progress description comes back as stored text; nothing here formats or computes it.
     */
    public String getUserViewDesc() {
        return userViewDesc;
    }

    public int getSourceNum() {
        return sourceNum;
    }

    public int getViewNum() {
        return viewNum;
    }
}
