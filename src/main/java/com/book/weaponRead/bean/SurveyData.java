/*
 * Holds a quiz or survey activity: its name, image, text, type, status, end time, counts, a
 * per-answer score, a time length, whether the user has filled it in, and two question lists.
 * Questions nest option lists, and each option carries a chooseId that is set on the client to
 * mark a selection. So the getters and setters here serve both to read server data and to hold the
 * user's answers before they are sent.
 */
package com.book.weaponRead.bean;

import java.util.List;

public class SurveyData {
    private String activityName;
    private String activityImg;
    private String activityContent;
    /**
     * The type is a String, while activityStatus beside it is an int.
     */
    private String activityType;
    private int activityStatus;
    private String endTime;
    /**
     * questionNum, errorNum and correctScore are plain ints with no link between them in this
     * class, so any total score must be computed elsewhere.
     */
    private int questionNum;
    private int errorNum;
    private int correctScore;
    /**
     * An int here, while SourceListBean keeps its length in seconds as a long.
     */
    private int longSec;
    /**
     * False both when the survey is not filled and when the value was never set.
     */
    private boolean filled;
    /**
     * Two lists of the same element type; which one a screen reads depends on the caller, as this
     * class treats them alike.
     */
    private List<QuestionListBean> questionList;
    private List<QuestionListBean> surveyQuestion;

    public String getActivityName() {
        return activityName;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public String getActivityType() {
        return activityType;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public int getCorrectScore() {
        return correctScore;
    }

    public int getLongSec() {
        return longSec;
    }

    public boolean isFilled() {
        return filled;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public List<QuestionListBean> getSurveyQuestion() {
        return surveyQuestion;
    }

    /**
     * Static nested question type: a name, a type string, a correctness flag and its options.
     */
    public static class QuestionListBean {
        private String questionName;
        private String type;
        /**
         * Primitive boolean, so a missing value reads as false, the same as an incorrect answer.
         */
        private boolean correctFlag;
        private List<OptionListBean> optionList;

        public String getQuestionName() {
            return questionName;
        }

        public String getType() {
            return type;
        }

        public boolean isCorrectFlag() {
            return correctFlag;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        /**
         * The one nested type in this file with a setter, which lets the client record selections
         * on the server-sent options.
         */
        public static class OptionListBean {
            private String id;
            private String questionId;
            private String optionName;
            /**
             * Set on the client: the option's id while ticked, null otherwise.
             */
            private String chooseId;

            public String getId() {
                return id;
            }

            public String getQuestionId() {
                return questionId;
            }

            public String getOptionName() {
                return optionName;
            }

            /**
             * Null means not chosen; a non-null value is the option's id, so a caller can check
             * selection with a null test.
             */
            public String getChooseId() {
                return chooseId;
            }

            /**
             * Accepts any value, including null to clear a choice, with no check that it matches
             * this option's id.
             */
            public void setChooseId(String chooseId) {
                this.chooseId = chooseId;
            }
        }
    }
}
