/*
 * Single-method callback handed a SwipeMenu to populate.
 */
package com.Wf.common.SwipeMenuListView;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
