/*
 * Data object shared by articles and posts: article fields, post fields (postTitle, an image
 * list), bar fields (id, name, image, follow and post counts), author details, dates, counts and
 * the viewer's like, collect and follow flags. Only likeNum and hasLike have setters, so a like
 * can be changed in place on a loaded item while the other counts stay as loaded. Unlike
 * ActivityBean it is not Serializable.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class ArticleBean {
    private String id;
    private String articleTitle;
    private String articleName;
    private String articleImg;
    private String articleType;
    private String articleContent;
    private String content;
    private String postTitle;
    /**
     * Null when the data has no image list; not replaced with an empty list here.
     */
    private List<String> imgList;
    private String author;
    private String authorName;
    private String authorImg;
    private String sourceId;
    private String barId;
    private String barName;
    private String barImg;
    private int barFollowNum;
    private int barPostNum;
    private String createDate;
    private String updateDate;
    private String dateTime;
    private int viewNum;
    private int commentNum;
    private int likeNum;
    private int followNum;
    /**
     * The three flags read false when the data leaves them out.
     */
    private boolean hasLike;
    private boolean hasCollect;
    private boolean hasFollow;

    public String getId() {
        return id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleName() {
        return articleName;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public String getArticleType() {
        return articleType;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getContent() {
        return content;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorImg() {
        return authorImg;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getBarId() {
        return barId;
    }

    public String getBarName() {
        return barName;
    }

    public String getBarImg() {
        return barImg;
    }

    public int getBarFollowNum() {
        return barFollowNum;
    }

    public int getBarPostNum() {
        return barPostNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * Nothing here keeps likeNum and hasLike in step; the caller sets both, for example hasLike
     * true and likeNum from 5 to 6.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public boolean isHasCollect() {
        return hasCollect;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }
}
