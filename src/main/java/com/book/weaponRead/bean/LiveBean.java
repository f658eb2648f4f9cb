/*
 * Describes one live or course session: ids, name, image, times, course type, teacher and source
 * details, a view address, a status and two user-state flags. LiveInfo.SourcesBean extends this
 * class with no fields of its own, so the same getters and setters serve both list items and
 * course lessons.
 */
package com.book.weaponRead.bean;

public class LiveBean {
    /**
     * id and liveId are two separate strings, and neither is derived from the other here.
     */
    private String id;
    private String liveId;
    private String liveName;
    private String liveImg;
    /**
     * liveTime and startTime are both kept as unparsed text.
     */
    private String liveTime;
    private String startTime;
    private String courseType;
    private String teacherName;
    private String teacherImg;
    private String sourceName;
    private String sourceImg;
    private String viewUrl;
    /**
     * An int status with 0 as its default, so an unfilled value reads the same as 0.
     */
    private int status;
    private boolean hasApp;
    private boolean hasFollowed;

    public String getId() {
        return id;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getLiveImg() {
        return liveImg;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceImg() {
        return sourceImg;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public int getStatus() {
        return status;
    }

    public boolean isHasApp() {
        return hasApp;
    }

    /**
     * One of only two setters in this class; it lets a caller change the hasApp flag after the
     * object is filled.
     */
    public void setHasApp(boolean hasApp) {
        this.hasApp = hasApp;
    }

    public boolean isHasFollowed() {
        return hasFollowed;
    }

    /**
     * Changes the follow flag in place; nothing else in the bean depends on it.
     */
    public void setHasFollowed(boolean hasFollowed) {
        this.hasFollowed = hasFollowed;
    }
}
