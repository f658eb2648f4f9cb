/*
 * Holds only a topic image URL string.
 */
package com.book.weaponRead.bean;

public class CateTopicData {
    private String topicImg;

    public String getTopicImg() {
        return topicImg;
    }
}
