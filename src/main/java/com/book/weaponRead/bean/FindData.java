/*
 * Serializable holder for the home screen's content blocks: the top banner list, the middle and
 * bottom banners, article categories, notices, the newest e-books, recommended topics and topics
 * grouped by category. Each block has its own getter, and some also have setters.
 */
package com.book.weaponRead.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if every non-null member, including each list
 * element, is itself Serializable.
 */
public class FindData implements Serializable {
    private List<BannerData> topBannerList;//首页顶部轮播列表
    private BannerData middleBanner;//首页中部轮播
    private BannerData bottomBanner;//首页底部轮播
    private List<CategoryData> articleCate;//	文章分类
    private List<ArticleBean> noticeList;//上方公告
    private List<EbookBean> newBookList;//最新电子书
    private List<TopicBean> recoTopicList;//推荐话题
    private List<CateTopicData> cateTopicList;//分类话题

    public List<EbookBean> getNewBookList() {
        return newBookList;
    }

    public BannerData getMiddleBanner() {
        return middleBanner;
    }

    public BannerData getBottomBanner() {
        return bottomBanner;
    }

    public List<TopicBean> getRecoTopicList() {
        return recoTopicList;
    }

    public List<CategoryData> getArticleCate() {
        return articleCate;
    }

    public void setArticleCate(List<CategoryData> articleCate) {
        this.articleCate = articleCate;
    }

    /**
     * getBannerList and setBannerList read and write the topBannerList field, so the accessor
     * names do not match the field name.
     */
    public List<BannerData> getBannerList() {
        return topBannerList;
    }

    public void setBannerList(List<BannerData> bannerList) {
        this.topBannerList = bannerList;
    }

    public List<ArticleBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<ArticleBean> noticeList) {
        this.noticeList = noticeList;
    }

    public List<CateTopicData> getCateTopicList() {
        return cateTopicList;
    }

    public void setCateTopicList(List<CateTopicData> cateTopicList) {
        this.cateTopicList = cateTopicList;
    }
}
