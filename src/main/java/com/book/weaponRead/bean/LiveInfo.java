package com.book.weaponRead.bean;

import java.util.List;

public class LiveInfo {
    private String liveName;
    private String liveImg;
    private String liveInfo;
    private boolean hasFollowed;
    private List<SourcesBean> sources;

    public String getLiveName() {
        return liveName;
    }

    public String getLiveImg() {
        return liveImg;
    }

    public String getLiveInfo() {
        return liveInfo;
    }

    public boolean isHasFollowed() {
        return hasFollowed;
    }

    public List<SourcesBean> getSources() {
        return sources;
    }

    /**
     * A lesson of a course live: the same fields as a live list item.
     */
    public static class SourcesBean extends LiveBean {
    }
}
