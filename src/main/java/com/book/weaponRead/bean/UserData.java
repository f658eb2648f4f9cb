/*
 * Holds a user's profile and stats: name, avatar, gender, age, score, reading-time text, follow,
 * collect and comment counts, birthday, bio and background image. All fields are read-only. age
 * and birthday are separate fields, and nothing here derives one from the other.
 */
package com.book.weaponRead.bean;

public class UserData {
    private String name;
    private String userImg;
    private String gender;
    /**
     * An int that reads 0 when unfilled, which cannot be told apart from a real 0.
     */
    private int age;
    private int score;
    /**
     * Reading time is kept as ready-to-show text, not as a number of seconds.
     */
    private String readTimeDesc;
    private int followNum;
    private int collectNum;
    private int commentNum;
    /**
     * A plain string with no date parsing, unlike the int age above.
     */
    private String birthday;
    private String userInfo;
    private String backImg;

    public String getName() {
        return name;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getScore() {
        return score;
    }

    public String getReadTimeDesc() {
        return readTimeDesc;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getBackImg() {
        return backImg;
    }
}
