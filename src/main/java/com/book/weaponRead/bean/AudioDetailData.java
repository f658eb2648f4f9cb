/*
 * Detail payload for one audio item: name, image, description, category, author, publisher, a
 * chapter count, the chapters as SourceListBean items and related experts as CompanyBean items. It
 * has only getters, so hasCollect and the counts stay as loaded.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class AudioDetailData {
    private String id;
    private String audioName;
    private String audioImg;
    private String audioDesc;
    private String audioCategory;
    private String author;
    private String authorImg;
    private String publisher;
    private String publishDate;
    private String firstCateId;
    private String sourceType;
    /**
     * An int of its own, not worked out from sourceList, so the two can differ.
     */
    private int chapterNum;
    private int viewNum;
    private boolean hasCollect;
    /**
     * Null when the data has no chapter list.
     */
    private List<SourceListBean> sourceList;
    /**
     * Experts reuse the CompanyBean shape also used by BookData.
     */
    private List<CompanyBean> relatedExperts;

    public String getId() {
        return id;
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

    public String getAuthor() {
        return author;
    }

    public String getAuthorImg() {
        return authorImg;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getFirstCateId() {
        return firstCateId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public boolean isHasCollect() {
        return hasCollect;
    }

    public List<SourceListBean> getSourceList() {
        return sourceList;
    }

    public List<CompanyBean> getRelatedExperts() {
        return relatedExperts;
    }
}
