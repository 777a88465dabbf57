/*
 * Adapter rows come from the ItemManager's flat shown list, which this adapter never edits. A
 * Context captured on attach replaces a null constructor argument for later layout lookups. Clicks
 * read the holder's current adapter position. Span lookup is installed only when a
 * GridLayoutManager is already set at attach time.
 */
package com.baozi.treerecyclerview.adpater;

// Stand-in for TreeRecyclerView (com.baozi, not served): RecyclerView adapter over an ItemManager.
// The row's layout id is its view type; getLayoutId gets the given Context, or the RecyclerView's.
// A tap on a row calls item.onClick(holder). In a GridLayoutManager each row takes getSpanSize()
// columns (0 = all).

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.manager.ItemManager;

public class TreeRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final ItemManager itemManager;
    private Context context;

    public TreeRecyclerAdapter(TreeRecyclerType type) {
        this(type, null);
    }

    public TreeRecyclerAdapter(TreeRecyclerType type, Context context) {
        this.context = context;
        itemManager = new ItemManager(this, type);
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    public TreeItem getItem(int position) {
        return itemManager.getShowItems().get(position);
    }

    @Override
    public int getItemCount() {
        return itemManager.getShowItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayoutId(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    getItem(position).onClick(holder);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        getItem(position).onBindViewHolder(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (context == null) {
            context = recyclerView.getContext();
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int span = getItem(position).getSpanSize();
                    return span == 0 ? grid.getSpanCount() : span;
                }
            });
        }
    }
}
