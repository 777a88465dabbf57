package com.baozi.treerecyclerview.item;

// Stand-in for TreeRecyclerView (com.baozi, not served): a row with child rows. The children are
// built once, by initChildList, when the data is set; each child gets this group as its parent.

import java.util.ArrayList;
import java.util.List;

public abstract class TreeItemGroup<D> extends TreeItem<D> {
    private List<TreeItem> child;
    private boolean isExpand;

    @Override
    public void setData(D data) {
        super.setData(data);
        child = initChildList(data);
        if (child != null) {
            for (TreeItem item : child) {
                item.setParentItem(this);
            }
        }
    }

    protected abstract List<TreeItem> initChildList(D data);

    /** Direct children (never null). */
    public List<TreeItem> getChild() {
        return child == null ? new ArrayList<TreeItem>() : child;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        if (isExpand == expand) {
            return;
        }
        isExpand = expand;
        if (getItemManager() != null) {
            getItemManager().notifyDataChanged();
        }
    }
}
