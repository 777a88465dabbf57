package com.baozi.treerecyclerview.item;

// Stand-in for TreeRecyclerView (com.baozi, not served): one row of a tree shown in a RecyclerView.
// Subclasses need a public no-argument constructor (ItemHelperFactory creates them by reflection).

import android.content.Context;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.manager.ItemManager;

public abstract class TreeItem<D> {
    protected D data;
    private TreeItemGroup parentItem;
    private ItemManager itemManager;

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public TreeItemGroup getParentItem() {
        return parentItem;
    }

    public void setParentItem(TreeItemGroup parentItem) {
        this.parentItem = parentItem;
    }

    /** Layout of the row; also its view type. Called before the row is bound. */
    public abstract int getLayoutId(Context context);

    public abstract void onBindViewHolder(ViewHolder holder);

    /** Columns the row takes in a grid; 0 means the whole width. */
    public int getSpanSize() {
        return 0;
    }

    /** Called when the row is tapped. */
    public void onClick(ViewHolder holder) {
    }

    /** The manager of the list showing this item (reached through the parent if not set). */
    public ItemManager getItemManager() {
        if (itemManager == null && parentItem != null) {
            return parentItem.getItemManager();
        }
        return itemManager;
    }

    public void setItemManager(ItemManager itemManager) {
        this.itemManager = itemManager;
    }
}
