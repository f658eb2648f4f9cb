/*
 * Holds one work entry: its item, player, author and user names and images, activity type, vote
 * counts, scores, a time string and a ranking string. Every field has a getter, but only votes and
 * voted have setters, so those are the only two values outside code can change after the object is
 * filled. Unset fields stay at null, 0 or false.
 */
package com.book.weaponRead.bean;

public class WorksBean {
    private String id;
    private int index;
    private String name;
    private String itemName;
    private String itemImg;
    private String playerName;
    private String author;
    private String userName;
    private String userImg;
    private String activityType;
    private int votes;
    private int voteNum;
    private String steps;
    private int questionScore;
    private int correctScore;
    private String longSec;
    private boolean voted;
    private String ranking;

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getAuthor() {
        return author;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getActivityType() {
        return activityType;
    }

    public int getVotes() {
        return votes;
    }

    /**
     * Sole writer of votes. voteNum is a separate field with no setter, so changing one leaves the
     * other as it was.
     */
    public void setVotes(int votes) {
        this.votes = votes;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public String getSteps() {
        return steps;
    }

    public int getQuestionScore() {
        return questionScore;
    }

    public int getCorrectScore() {
        return correctScore;
    }

    public String getLongSec() {
        return longSec;
    }

    public boolean isVoted() {
        return voted;
    }

    /**
     * Does not touch votes. A caller that marks an entry as voted must adjust the count through
     * setVotes itself if both should agree.
     */
    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public String getRanking() {
        return ranking;
    }
}
