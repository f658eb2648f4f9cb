/*
 * Holds a user's sign-in status: the total score, the sign-in count, today's points, whether today
 * is signed, and two lists that share the nested ScoreTemplatesBean type. That nested type is used
 * both for calendar days and for scoring rules, so each list fills only the fields it needs.
 * signFlag is the only field with a setter.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class SignData {
    /**
     * The overall score, apart from the per-entry score field in ScoreTemplatesBean.
     */
    private int score;
    private int signCount;
    private int todaySignScore;
    private boolean hasSign;
    /**
     * days and scoreTemplates have the same element type; the getters return the stored lists
     * themselves, which may be null.
     */
    private List<ScoreTemplatesBean> days;
    private List<ScoreTemplatesBean> scoreTemplates;

    public int getScore() {
        return score;
    }

    public int getSignCount() {
        return signCount;
    }

    public int getTodaySignScore() {
        return todaySignScore;
    }

    public boolean isHasSign() {
        return hasSign;
    }

    public List<ScoreTemplatesBean> getDays() {
        return days;
    }

    public List<ScoreTemplatesBean> getScoreTemplates() {
        return scoreTemplates;
    }

    /**
     * Static nested type shared by both lists, mixing descriptive text fields with day, score and
     * sign state.
     */
    public static class ScoreTemplatesBean {
        private String name;
        private String icon;
        private String keyword;
        private String scoreDesc;
        /**
         * Kept as a String even though sign below is a boolean; the two are separate fields, and
         * neither is derived from the other.
         */
        private String signFlag;
        private int score;
        private int day;
        private boolean sign;
        private boolean finished;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getScoreDesc() {
            return scoreDesc;
        }

        public String getSignFlag() {
            return signFlag;
        }

        /**
         * The only setter in the file. It replaces signFlag alone and leaves sign and finished
         * unchanged.
         */
        public void setSignFlag(String signFlag) {
            this.signFlag = signFlag;
        }

        public int getScore() {
            return score;
        }

        public int getDay() {
            return day;
        }

        public boolean isSign() {
            return sign;
        }

        public boolean isFinished() {
            return finished;
        }
    }
}
