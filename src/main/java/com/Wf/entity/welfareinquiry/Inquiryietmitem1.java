/*
 * Holds the same three option strings as Inquiryietmitem but carries no TreeItemClass annotation,
 * so no item class is bound to it by annotation.
 */
package com.Wf.entity.welfareinquiry;

/**
 *简单调查题
 */
public class Inquiryietmitem1 {
    /**
     * All three start as null and are stored unchanged by their setters.
     */
    private String ChoiceContent;
    private String ChoiceName;
    private String ChoicePoint;

    public String getChoiceContent() {
        return ChoiceContent;
    }

    public void setChoiceContent(String choiceContent) {
        ChoiceContent = choiceContent;
    }

    public String getChoiceName() {
        return ChoiceName;
    }

    public void setChoiceName(String choiceName) {
        ChoiceName = choiceName;
    }

    public String getChoicePoint() {
        return ChoicePoint;
    }

    public void setChoicePoint(String choicePoint) {
        ChoicePoint = choicePoint;
    }
}
