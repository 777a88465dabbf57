/*
 * Holds one row's menu buttons in an ArrayList; getMenuItems returns that same list, so changes to
 * it show in the menu.
 */
package com.Wf.common.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单，由 SwipeMenuCreator 往里加按钮，按加入顺序从左到右排列。
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
