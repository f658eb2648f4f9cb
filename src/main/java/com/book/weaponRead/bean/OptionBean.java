/*
 * Pairs a question id with a chosen option id, one answer per instance. Unlike most beans here it
 * is mutable and can be built either empty or with both values.
 */
package com.book.weaponRead.bean;

public class OptionBean {
    private String questionId;
    private String optionId;

    /**
     * Leaves both ids null until the setters are called.
     */
    public OptionBean() {
    }

    /**
     * Stores both ids as given, with no null or empty checks.
     */
    public OptionBean(String questionId, String optionId) {
        this.questionId = questionId;
        this.optionId = optionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }
}
