/*
 * Serializable search result grouped by kind of content. There is one SearchBean list for each
 * kind: experts, audio publications, articles, e-books, audio, video, live, tools, pictures, small
 * videos and organisations.
 */
package com.book.weaponRead.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every group shares the SearchBean type, so code can treat the eleven lists the same way.
 */
public class SearchData2 implements Serializable{
    private List<SearchBean> experts;//	专家领域
    private List<SearchBean> abook;//有声刊
    private List<SearchBean> article;//资讯
    private List<SearchBean> ebook;//电子书
    private List<SearchBean> audio;//音频
    private List<SearchBean> video;//视频
    private List<SearchBean> live;//直播
    private List<SearchBean> bar;//	工具问卷
    private List<SearchBean> pic;//	图片
    private List<SearchBean> post;//小视频
    private List<SearchBean> organ;//	组织机构

    /**
     * Only organ, bar, post and pic have setters; the other lists are read-only here.
     */
    public List<SearchBean> getOrgan() {
        return organ;
    }

    public void setOrgan(List<SearchBean> organ) {
        this.organ = organ;
    }

    public List<SearchBean> getBar() {
        return bar;
    }

    public void setBar(List<SearchBean> bar) {
        this.bar = bar;
    }

    public List<SearchBean> getPost() {
        return post;
    }

    public void setPost(List<SearchBean> post) {
        this.post = post;
    }

    public List<SearchBean> getPic() {
        return pic;
    }

    public void setPic(List<SearchBean> pic) {
        this.pic = pic;
    }

    public List<SearchBean> getLive() {
        return live;
    }

    public List<SearchBean> getAbook() {
        return abook;
    }

    public List<SearchBean> getArticle() {
        return article;
    }

    public List<SearchBean> getExperts() {
        return experts;
    }

    public List<SearchBean> getAudio() {
        return audio;
    }

    public List<SearchBean> getVideo() {
        return video;
    }

    public List<SearchBean> getEbook() {
        return ebook;
    }
}
