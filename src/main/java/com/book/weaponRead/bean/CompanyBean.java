/*
 * One shape shared by organization, expert and goods cards: name and title, image fields, goods
 * fields, per-type content counts, view and follow counts, and a follow flag. BookData and
 * AudioDetailData use it for related experts. Only hasFollow has a setter, so followNum keeps its
 * loaded value after a follow toggle.
 */
package com.book.weaponRead.bean;

public class CompanyBean {
    private String id;
    /**
     * Distinct from id; a card can carry both.
     */
    private String companyId;
    private String name;
    private String title;
    private String type;
    private String sourceType;
    /**
     * logoUrl and img are two separate image fields; either may be null.
     */
    private String logoUrl;
    private String img;
    private String author;
    private String info;
    private String content;
    private String goodsName;
    private String goodsImg;
    private String goodsInfo;
    /**
     * Every count reads 0 when the data leaves it out.
     */
    private int goodsNum;
    private int ebookNum;
    private int audioNum;
    private int videoNum;
    private int liveNum;
    private int articleNum;
    private int shortVideoNum;
    private int viewNum;
    private int followNum;
    private boolean hasFollow;

    public String getId() {
        return id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getImg() {
        return img;
    }

    public String getAuthor() {
        return author;
    }

    public String getInfo() {
        return info;
    }

    public String getContent() {
        return content;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getEbookNum() {
        return ebookNum;
    }

    public int getAudioNum() {
        return audioNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public int getLiveNum() {
        return liveNum;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public int getShortVideoNum() {
        return shortVideoNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    /**
     * Leaves followNum unchanged.
     */
    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }
}
