/*
 * One banner: its image, a link described by linkType, linkUrl and linkId, a sourceType and an int
 * status; values are read-only.
 */
package com.book.weaponRead.bean;

public class BannerData {
    private String bannerImg;
    private String linkType;
    private String linkUrl;
    private String linkId;
    private String sourceType;
    /**
     * Reads 0 when the data has no status.
     */
    private int status;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getStatus() {
        return status;
    }
}
