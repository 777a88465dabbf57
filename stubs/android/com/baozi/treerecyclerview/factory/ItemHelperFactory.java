package com.baozi.treerecyclerview.factory;

// Stand-in for TreeRecyclerView (com.baozi, not served): turns beans into TreeItems, using the
// class named by the bean's @TreeItemClass.

import com.baozi.treerecyclerview.annotation.TreeItemClass;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

public class ItemHelperFactory {

    /** One item per bean, in order, each with the given parent (may be null). */
    public static List<TreeItem> createItems(List<?> list, TreeItemGroup parent) {
        List<TreeItem> items = new ArrayList<>();
        if (list == null) {
            return items;
        }
        for (Object bean : list) {
            items.add(createTreeItem(bean, parent));
        }
        return items;
    }

    /** An item for the bean, without a parent. */
    public static TreeItem createTreeItem(Object bean) {
        return createTreeItem(bean, null);
    }

    private static TreeItem createTreeItem(Object bean, TreeItemGroup parent) {
        Class<? extends TreeItem> itemClass = bean.getClass().getAnnotation(TreeItemClass.class).iClass();
        TreeItem item;
        try {
            item = itemClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + itemClass.getName(), e);
        }
        item.setParentItem(parent);
        item.setData(bean);
        return item;
    }
}
