/*
 * Book data carrying two sets of naming fields: the ebook-prefixed name, image and description,
 * and the plain name, cover and description. Which set is filled depends on the response, so
 * display code has to check both. It also holds publishing details, a price as text, local and
 * remote links, counts of related audio books and videos, a collect flag and related experts. It
 * has only getters.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class BookData {
    private String id;
    /**
     * Separate from name, cover and description below; one set may be null while the other is
     * filled.
     */
    private String ebookName;
    private String ebookImg;
    private String ebookDesc;
    private String ebookCatalogue;
    private String name;
    private String cover;
    private String description;
    private String author;
    private String authorImg;
    private String publisher;
    private String publishDate;
    /**
     * publishDate and publishAt are two separate strings; nothing here converts between them.
     */
    private String publishAt;
    private String isbn;
    /**
     * Kept as a String; no numeric parsing happens here.
     */
    private String price;
    private String address;
    private String createTime;
    private String companyId;
    private String firstCateId;
    private String sourceType;
    private String localUrl;
    private int chapterNum;
    private int viewNum;
    /**
     * These counts read 0 when the data leaves them out.
     */
    private int relatedAbookNum;
    private int relatedVideoNum;
    private boolean hasCollect;
    private List<CompanyBean> relatedExperts;

    public String getId() {
        return id;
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

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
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

    public String getPublishAt() {
        return publishAt;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getPrice() {
        return price;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getFirstCateId() {
        return firstCateId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getRelatedAbookNum() {
        return relatedAbookNum;
    }

    public int getRelatedVideoNum() {
        return relatedVideoNum;
    }

    public boolean isHasCollect() {
        return hasCollect;
    }

    public List<CompanyBean> getRelatedExperts() {
        return relatedExperts;
    }
}
