/*
 * Same three String fields as Inquiryietmitem, but without a tree item annotation, so it is not
 * tied to any item class. Accessors only store and return values; the point "0" in the sample is
 * text.
 */
package com.solvotec.entity.welfareinquiry;

public class Inquiryietmitem1 {


    /**
     * ChoicePoint : 0
     * ChoiceContent :
     * ChoiceName : 否
     */

    private String ChoicePoint;//分数
    private String ChoiceContent;
    private String ChoiceName;

    public String getChoiceContent() {
        return ChoiceContent;
    }

    public void setChoiceContent(String ChoiceContent) {
        this.ChoiceContent = ChoiceContent;
    }

    public String getChoiceName() {
        return ChoiceName;
    }

    public void setChoiceName(String ChoiceName) {
        this.ChoiceName = ChoiceName;
    }

    public String getChoicePoint() {
        return ChoicePoint;
    }

    public void setChoicePoint(String ChoicePoint) {
        this.ChoicePoint = ChoicePoint;
    }
}
