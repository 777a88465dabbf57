package com.baozi.treerecyclerview.manager;

// Stand-in for TreeRecyclerView (com.baozi, not served): holds the top-level items of one adapter
// and the flat list of rows it shows (each group followed by its children, depth first).

import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.adpater.TreeRecyclerType;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

public class ItemManager {
    private final RecyclerView.Adapter adapter;
    private final TreeRecyclerType type;
    private final List<TreeItem> items = new ArrayList<>();
    private final List<TreeItem> showItems = new ArrayList<>();

    public ItemManager(RecyclerView.Adapter adapter, TreeRecyclerType type) {
        this.adapter = adapter;
        this.type = type;
    }

    public void replaceAllItem(List<TreeItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataChanged();
    }

    /** Rebuilds the rows from the tree and redraws them all. */
    public void notifyDataChanged() {
        showItems.clear();
        for (TreeItem item : items) {
            item.setItemManager(this);
            addShown(item);
        }
        adapter.notifyDataSetChanged();
    }

    private void addShown(TreeItem item) {
        showItems.add(item);
        if (item instanceof TreeItemGroup) {
            TreeItemGroup group = (TreeItemGroup) item;
            if (type == TreeRecyclerType.SHOW_ALL || group.isExpand()) {
                for (Object child : group.getChild()) {
                    addShown((TreeItem) child);
                }
            }
        }
    }

    public List<TreeItem> getItems() {
        return items;
    }

    /** The rows as shown, in adapter positions. */
    public List<TreeItem> getShowItems() {
        return showItems;
    }
}
