/*
 * A reply's author name and text, with getters only.
 */
package com.book.weaponRead.bean;

public class ReplyBean {
    private String replyUserName;
    private String content;

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getContent() {
        return content;
    }
}
