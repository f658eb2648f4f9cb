/*
 * Holds one question thread: its title and content, who asked and who answered, the answer date,
 * reply and like counts, and the user's like and reply state. Only likeNum and hasLike can be
 * changed after the object is filled.
 */
package com.book.weaponRead.bean;

public class IssueBean {
    private String id;
    private String title;
    private String content;
    private String publishUserName;
    private String publishUserImg;
    private String answerUserName;
    private String answerUserImg;
    private String answerDate;
    /**
     * Stored as a String while replyNum and likeNum are ints, so it can be null and must be parsed
     * before any arithmetic.
     */
    private String commentNum;
    /**
     * An int, so it reads 0 when absent, with no way to tell that from a real zero.
     */
    private int replyNum;
    private int likeNum;
    private boolean hasLike;
    private boolean hasReply;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublishUserName() {
        return publishUserName;
    }

    public String getPublishUserImg() {
        return publishUserImg;
    }

    public String getAnswerUserName() {
        return answerUserName;
    }

    public String getAnswerUserImg() {
        return answerUserImg;
    }

    public String getAnswerDate() {
        return answerDate;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * Replaces the counter only; hasLike is a separate field and is not changed here.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    /**
     * Sets the flag alone, leaving likeNum as it was, so a like toggle needs both setters.
     */
    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public boolean isHasReply() {
        return hasReply;
    }
}
