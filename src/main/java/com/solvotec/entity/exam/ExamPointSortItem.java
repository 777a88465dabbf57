package com.solvotec.entity.exam;

import java.io.Serializable;

/**
 * One row of the sort menus. The server sends pointArea (area list) or unitName (unit list);
 * SortFragment builds the rows with title, select and tag.
 */
public class ExamPointSortItem implements Serializable {

    private String title;
    private boolean select;
    private String tag;
    private String pointArea;
    private String unitName;

    public ExamPointSortItem(String title, boolean select, String tag) {
        this.title = title;
        this.select = select;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTag() {
        return tag;
    }

    public String getPointArea() {
        return pointArea;
    }

    public String getUnitName() {
        return unitName;
    }
}
