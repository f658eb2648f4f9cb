/*
 * Bar entry with name, image, post and follower counts and a collect flag; followNum and
 * hasCollect have setters so a follow can update the row in place.
 */
package com.book.weaponRead.bean;

public class BaBean {
    private String id;
    private String name;
    private String barImg;
    private int postNum;
    private int followNum;
    private boolean hasCollect;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBarImg() {
        return barImg;
    }

    public int getPostNum() {
        return postNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    /**
     * Does not touch hasCollect; the caller changes the count and the flag together.
     */
    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public boolean isHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(boolean hasCollect) {
        this.hasCollect = hasCollect;
    }
}
