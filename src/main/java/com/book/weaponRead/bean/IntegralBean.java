/*
 * One points-record entry: a reason, a date string, a score and an int type, with getters only.
 */
package com.book.weaponRead.bean;

public class IntegralBean {
    private String reason;
    private String recordDate;
    private int score;
    private int type;

    public String getReason() {
        return reason;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public int getScore() {
        return score;
    }

    public int getType() {
        return type;
    }
}
