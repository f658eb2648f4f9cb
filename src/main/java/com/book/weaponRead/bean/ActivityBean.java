/*
 * Serializable data object for an activity item, which can also hold a book loan: book name,
 * author and cover, the device ids and times of borrowing and returning, an expiry time and a
 * certificate URL. The no-argument constructor leaves every field at its default and suits filling
 * by deserialization. The three-argument constructor builds local tool-grid entries. There are no
 * setters, so values stay as loaded.
 */
package com.book.weaponRead.bean;

import java.io.Serializable;

public class ActivityBean implements Serializable {
    private String id;
    private String type;
    private String activityName;
    private String activityImg;
    private String activityContent;
    private String dateTime;
    private int articleNum;
    /**
     * An int, so it reads 0 when the data has no status.
     */
    private int status;
    private String bookName;
    private String bookAuthor;
    private String bookCover;
    private String borrowDeviceId;
    private String borrowTime;
    private String returnDeviceId;
    private String returnTime;
    private String expireTime;
    private String certUrl;

    public ActivityBean() {
    }

    /**
     * Tool-grid entry: articleNum holds the icon's drawable id.
     */
    public ActivityBean(String id, String activityName, int articleNum) {
        // Only these three fields are set; type, status and the rest stay null or 0, so
        // getStatus() returns 0 for a tool-grid entry.
        this.id = id;
        this.activityName = activityName;
        this.articleNum = articleNum;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public int getStatus() {
        return status;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public String getBookCover() {
        return bookCover;
    }

    public String getBorrowDeviceId() {
        return borrowDeviceId;
    }

    public String getBorrowTime() {
        return borrowTime;
    }

    public String getReturnDeviceId() {
        return returnDeviceId;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getCertUrl() {
        return certUrl;
    }
}
