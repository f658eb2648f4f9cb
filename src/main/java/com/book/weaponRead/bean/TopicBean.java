/*
 * Describes one topic: its name, image, text, keyword, background address, training flag and
 * status, a viewing-progress description, per-kind item counts, and a list of EbookBean items. All
 * fields are read-only. The counts are stored, not computed from sourceList.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class TopicBean {
    private String id;
    private String topicName;
    private String topicImg;
    private String topicContent;
    private String keyWord;
    private String backgroundUrl;
    /**
     * trainFlag and trainStatus are both strings with no fixed set of values enforced here.
     */
    private String trainFlag;
    private String trainStatus;
    private String userViewDesc;
    /**
     * itemNum is stored on its own and is not computed from the four per-kind counts that follow,
     * so a total and the parts can differ.
     */
    private int itemNum;
    private int videoNum;
    private int ebookNum;
    private int abookNum;
    private int articleNum;
    /**
     * Returned as the stored list itself, so changes made through the getter affect this bean.
     */
    private List<EbookBean> sourceList;

    public String getId() {
        return id;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicImg() {
        return topicImg;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getTrainFlag() {
        return trainFlag;
    }

    public String getTrainStatus() {
        return trainStatus;
    }

    public String getUserViewDesc() {
        return userViewDesc;
    }

    public int getItemNum() {
        return itemNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public int getEbookNum() {
        return ebookNum;
    }

    public int getAbookNum() {
        return abookNum;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public List<EbookBean> getSourceList() {
        return sourceList;
    }
}
