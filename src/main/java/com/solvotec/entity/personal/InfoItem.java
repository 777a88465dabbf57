/*
 * Describes one row of an editable info list: its title and hint, the parameter and field it maps
 * to, the value before and after editing, whether to draw a top divider and a right arrow, and
 * which screen class and request code an edit opens. The four display and navigation settings are
 * fixed by the constructor, while the six text parts can be changed later through setters.
 */
package com.solvotec.entity.personal;

import java.io.Serializable;

public class InfoItem implements Serializable {


    private String hint;

    private String paramName;

    private String title;

    /**
     * The class never compares oldValue with value, so any change detection is left to callers.
     */
    private String oldValue;
    private String value;

    private String fieldName;

    //是否显示分隔线
    private boolean isShowTopDivider;

    //是否显示箭头图标
    private boolean isShowRightImg;

    /**
     * Has no setter, so it is fixed once constructed, as are both flags and intentClass.
     */
    private int request_code;

    //对应编辑界面
    private Class intentClass;

    /**
     * Parameters come in a different order from the fields: title first, then paramName, hint,
     * oldValue, value, fieldName. Six String arguments in a row means a swapped pair still
     * compiles, so check positions when adding a row.
     */
    public InfoItem(
            String title,
            String paramName,
            String hint,
            String oldValue,
            String value,
            String fieldName,
            boolean isShowTopDivider,
            boolean isShowRightImg,
            int request_code,
            Class intentClass) {
        this.hint = hint;
        this.paramName = paramName;
        this.title = title;
        this.oldValue = oldValue;
        this.value = value;
        this.fieldName = fieldName;
        this.isShowTopDivider = isShowTopDivider;
        this.isShowRightImg = isShowRightImg;
        this.request_code = request_code;
        this.intentClass = intentClass;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * With the is-prefix kept on both the field and the getter, bean introspection names this
     * property showTopDivider.
     */
    public boolean isShowTopDivider() {
        return isShowTopDivider;
    }

    public boolean isShowRightImg() {
        return isShowRightImg;
    }

    public int getRequest_code() {
        return request_code;
    }

    public Class getIntentClass() {
        return intentClass;
    }

    @Override
    public String toString() {
        // Flags and request code come first, then each string wrapped in single quotes. A null
        // string prints as 'null', so the output cannot tell null from the text "null"; for
        // example, title "Name" with value null gives title='Name' and value='null'.
        return "InfoItem{"
                + "isShowTopDivider="
                + isShowTopDivider
                + ", isShowRightImg="
                + isShowRightImg
                + ", request_code="
                + request_code
                + ", intentClass="
                + intentClass
                + ", hint='"
                + hint
                + '\''
                + ", paramName='"
                + paramName
                + '\''
                + ", title='"
                + title
                + '\''
                + ", oldValue='"
                + oldValue
                + '\''
                + ", value='"
                + value
                + '\''
                + ", fieldName='"
                + fieldName
                + '\''
                + '}';
    }
}
