/*
 * Serializable set of int counts, one for each kind of content, each read through its own getter.
 */
package com.book.weaponRead.bean;

import java.io.Serializable;

public class SourceCountData implements Serializable {
    /**
     * Ints default to 0, so a count that is never set reads as zero rather than null.
     */
    private int article;//资讯
    private int organ;//组织机构
    private int library;//图书馆
    private int tool;//量表
    private int video;//公开课
    private int pic;//	图片
    private int company;//微信企业号
    private int bar;//试题库
    private int topic;//话题

    public int getOrgan() {
        return organ;
    }

    public int getArticle() {
        return article;
    }

    public int getTool() {
        return tool;
    }

    public int getLibrary() {
        return library;
    }

    public int getVideo() {
        return video;
    }

    public int getCompany() {
        return company;
    }

    public int getPic() {
        return pic;
    }

    public int getBar() {
        return bar;
    }
    public int getTopic() {
        return topic;
    }
}
