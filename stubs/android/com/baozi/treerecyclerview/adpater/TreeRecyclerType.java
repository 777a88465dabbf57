package com.baozi.treerecyclerview.adpater;

// Stand-in for TreeRecyclerView (com.baozi, not served): how a tree is shown. SHOW_ALL lists every
// item of every level, expanded or not.

public enum TreeRecyclerType {
    SHOW_ALL
}
