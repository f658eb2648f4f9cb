/*
 * One playable part of a course: id, name, a local address, a duration as text, a length in
 * seconds as a long, and a viewing-progress description.
 */
package com.book.weaponRead.bean;

public class SourceListBean {
    private String id;
    private String sourceName;
    private String localUrl;
    /**
     * duration is display text, while longSec holds the numeric length; nothing here keeps the two
     * in step.
     */
    private String duration;
    private long longSec;
    private String userViewDesc;

    public String getId() {
        return id;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getDuration() {
        return duration;
    }

    public long getLongSec() {
        return longSec;
    }

    public String getUserViewDesc() {
        return userViewDesc;
    }
}
