package com.baozi.treerecyclerview.annotation;

// Stand-in for TreeRecyclerView (com.baozi, not served): names the TreeItem class that shows a
// bean; read by ItemHelperFactory.

import com.baozi.treerecyclerview.item.TreeItem;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TreeItemClass {
    Class<? extends TreeItem> iClass();
}
