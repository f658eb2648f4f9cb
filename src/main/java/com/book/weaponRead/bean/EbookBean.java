/*
 * Carries one catalogue item whose fields fall into parallel groups for an ebook, an audio item, a
 * library entry and a generic item, each with its own name, image and description fields. A single
 * item may fill only the group that fits it and leave the others null. The class is Serializable,
 * and every field is a String, int or boolean, so the whole object can be serialized with Java
 * object streams. It has no constructor and no setters, so an instance made with new keeps null
 * strings, zero numbers and false until something fills its fields.
 */
package com.book.weaponRead.bean;

import java.io.Serializable;

public class EbookBean implements Serializable {
    /**
     * The item's own id, separate from sourceId and libraryId below, which are further ids the
     * same item can carry.
     */
    private String id;
    private String type;
    private String sourceType;
    /**
     * The source fields form one group of id, type, name and image, kept apart from the ebook,
     * audio and library groups that follow.
     */
    private String sourceId;
    private String sourceName;
    private String sourceImg;
    private String ebookName;
    private String ebookImg;
    private String ebookDesc;
    private String ebookCatalogue;
    private String audioName;
    private String audioImg;
    private String audioDesc;
    private String audioCategory;
    private String libraryId;
    private String libraryName;
    private String libraryImg;
    private String libraryInfo;
    private String libraryType;
    /**
     * The library group has the most fields: id, name, image, info, type, address and catalogue,
     * all as free text.
     */
    private String libraryUrl;
    private String libraryCatalogue;
    /**
     * Generic name and image fields that sit beside the typed groups; img, imgUrl and cover are
     * three separate image strings, and the code does not fall back from one to another.
     */
    private String name;
    private String img;
    private String imgUrl;
    private String cover;
    private String info;
    private String description;
    private String author;
    private String authorName;
    private String companyId;
    /**
     * Kept as text, so any arithmetic or formatting is left to the caller, and nothing here checks
     * that it parses as a number.
     */
    private String price;
    private String createDate;
    private String address;
    /**
     * An int with no null state, so a floor that was never filled reads as 0, the same as a real
     * value of 0.
     */
    private int floor;
    /**
     * Timestamps and times are stored as text with no parsing or format check here.
     */
    private String refreshAt;
    private String powerOnTime;
    private String powerOffTime;
    /**
     * Defaults to 0 when the count is absent.
     */
    private int viewNum;
    /**
     * A primitive boolean, so an absent value reads as false; its getter is isHasCollect, the
     * bean-style "is" prefix added in front of the field name.
     */
    private boolean hasCollect;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceImg() {
        return sourceImg;
    }

    public String getEbookName() {
        return ebookName;
    }

    public String getEbookImg() {
        return ebookImg;
    }

    public String getEbookDesc() {
        return ebookDesc;
    }

    public String getEbookCatalogue() {
        return ebookCatalogue;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioImg() {
        return audioImg;
    }

    public String getAudioDesc() {
        return audioDesc;
    }

    public String getAudioCategory() {
        return audioCategory;
    }

    public String getLibraryId() {
        return libraryId;
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getLibraryImg() {
        return libraryImg;
    }

    public String getLibraryInfo() {
        return libraryInfo;
    }

    public String getLibraryType() {
        return libraryType;
    }

    public String getLibraryUrl() {
        return libraryUrl;
    }

    public String getLibraryCatalogue() {
        return libraryCatalogue;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCover() {
        return cover;
    }

    public String getInfo() {
        return info;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getAddress() {
        return address;
    }

    public int getFloor() {
        return floor;
    }

    public String getRefreshAt() {
        return refreshAt;
    }

    public String getPowerOnTime() {
        return powerOnTime;
    }

    public String getPowerOffTime() {
        return powerOffTime;
    }

    public int getViewNum() {
        return viewNum;
    }

    /**
     * Returns the stored flag unchanged; false both when the item is not collected and when the
     * value was never filled.
     */
    public boolean isHasCollect() {
        return hasCollect;
    }
}
