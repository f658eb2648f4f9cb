/*
 * Holds one vote theme or vote item: ids, a type, theme image and text, a live view address, an
 * item name, text and id, a finished marker, counts, total votes, and whether the user has voted.
 * All fields are read-only.
 */
package com.book.weaponRead.bean;

public class VoteBean {
    private String id;
    private String type;
    private String themeImg;
    private String themeContent;
    private String liveViewUrl;
    private String itemName;
    private String itemContent;
    private String voteItemId;
    /**
     * Finished is an int, not a boolean, so any value other than the ones callers check passes
     * through unchanged.
     */
    private int isFinished;
    private int itemNum;
    private int viewNum;
    /**
     * totalVotes is stored as given and is not summed from items here.
     */
    private int totalVotes;
    /**
     * False both when the user has not voted and when the value was never filled.
     */
    private boolean filled;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getThemeImg() {
        return themeImg;
    }

    public String getThemeContent() {
        return themeContent;
    }

    public String getLiveViewUrl() {
        return liveViewUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemContent() {
        return itemContent;
    }

    public String getVoteItemId() {
        return voteItemId;
    }

    /**
     * Returns the raw int; callers must compare it to a number rather than test it as true or
     * false.
     */
    public int getIsFinished() {
        return isFinished;
    }

    public int getItemNum() {
        return itemNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getTotalVotes() {
        return totalVotes;
    }

    public boolean isFilled() {
        return filled;
    }
}
