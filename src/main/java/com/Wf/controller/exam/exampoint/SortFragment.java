/*
 * Shows one of three option lists (sort order, area or company) in a RecyclerView and reports the
 * combined choice to a listener. The host switches lists with setmSelectSortType and fills the
 * area and company lists from supplied items. Tapping a row makes it the only selected row and
 * updates the value for the list on screen. It then reports all three values together. The lists
 * and adapter are built in onCreateView, so the setters must be called after the view exists.
 */
package com.Wf.controller.exam.exampoint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.solvotec.entity.exam.ExamPointSortItem;

import java.util.ArrayList;
import java.util.List;

public class SortFragment extends Fragment {
    /**
     * These constants choose which list setmSelectSortType shows and which stored value a click
     * updates.
     */
    public final static int SORT_TYPE_DEFAULT = 1;
    public final static int SORT_TYPE_AREA = 2;
    public final static int SORT_TYPE_COMPANY = 3;
    public final static String SORT_TYPE = "sortType";

    private int mSelectSortType;
    /**
     * Starts at the default tag, so a report from the area or company list still carries a sort
     * order. Area and company stay null until one is picked.
     */
    private String sortType = "default";
    private String mArea;
    private String mCompany;
    private SortAdapter mAdapter;
    private RecyclerView mRvSort;
    private List<ExamPointSortItem> defaultSorts;
    private List<ExamPointSortItem> areaSorts;
    private List<ExamPointSortItem> companySorts;
    OnSortTypeClickListener sortTypeClickListener;

    public void setSortTypeClickListener(OnSortTypeClickListener sortTypeClickListener) {
        this.sortTypeClickListener = sortTypeClickListener;
    }

    /**
     * Needs mAdapter, so call it only after onCreateView. An unknown type is still stored but
     * leaves the shown list unchanged.
     */
    public void setmSelectSortType(int mSelectSortType) {
        this.mSelectSortType = mSelectSortType;
        switch (mSelectSortType) {
            case SORT_TYPE_DEFAULT:
                mAdapter.setmDatas(defaultSorts);
                break;
            case SORT_TYPE_AREA:
                mAdapter.setmDatas(areaSorts);
                break;
            case SORT_TYPE_COMPANY:
                mAdapter.setmDatas(companySorts);
                break;
            default:

                break;
        }
    }

    public int getmSelectSortType() {
        return mSelectSortType;
    }

    public static SortFragment newInstance() {
        return new SortFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The sort type can also arrive in the fragment arguments under SORT_TYPE.
            mSelectSortType = getArguments().getInt(SORT_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData calls getString, which needs an attached fragment. Running it here also
        // rebuilds all three lists each time the view is recreated.
        initData();
        View root = inflater.inflate(R.layout.fragment_sort, container, false);
        mRvSort = root.findViewById(R.id.rv_sort);
        mAdapter = new SortAdapter();
        mRvSort.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSort.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRvSort.setAdapter(mAdapter);
        return root;
    }

    public void initData() {
        defaultSorts = new ArrayList<>();
        // Each item holds display text, an initial selected flag and a tag that is reported as the
        // chosen value. The first entry starts selected.
        defaultSorts.add(new ExamPointSortItem(getString(R.string.pe_b11), true, "default"));
        defaultSorts.add(new ExamPointSortItem(getString(R.string.pe_nearest), false, "distance"));
        defaultSorts.add(new ExamPointSortItem(getString(R.string.pe_highest_rated), false, "score"));
        defaultSorts.add(new ExamPointSortItem(getString(R.string.pe_most_popular), false, "rate"));

        // The area and company lists start empty and are filled by setAreaSorts and
        // setCompanySorts.
        areaSorts = new ArrayList<>();
        companySorts = new ArrayList<>();
    }

    /**
     * 地区排序
     */
    public void setAreaSorts(List<ExamPointSortItem> areas) {
        // Returns early when detached, because getString below needs a context.
        if (!isAdded()) {
            return;
        }
        // The list is cleared and refilled in place, so an adapter already holding this list
        // object sees the new rows on its next refresh.
        areaSorts.clear();
        // A leading entry with an empty tag comes first and starts selected. Each area then
        // becomes a row whose title and tag are both its area name.
        areaSorts.add(new ExamPointSortItem(getString(R.string.pe_b12), true, ""));
        for (ExamPointSortItem bean : areas) {
            areaSorts.add(new ExamPointSortItem(bean.getPointArea(), false, bean.getPointArea()));
        }
    }

    public void setCompanySorts(List<ExamPointSortItem> companys) {
        // Built the same way as the area list, with unit names as titles and tags.
        companySorts.clear();
        companySorts.add(new ExamPointSortItem(getString(R.string.pe_b13), true, ""));
        for (ExamPointSortItem bean : companys) {
            companySorts.add(new ExamPointSortItem(bean.getUnitName(), false, bean.getUnitName()));
        }
    }

   public class SortAdapter extends RecyclerView.Adapter<SortViewHolder> {
        private List<ExamPointSortItem> mDatas;

        public void setmDatas(List<ExamPointSortItem> mDatas) {
            this.mDatas = mDatas;
            // Notifies through the fragment's mAdapter field, which refers to this same adapter
            // instance.
            mAdapter.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_exam_sort, parent, false);
            return new SortViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SortViewHolder holder, int position) {
            final ExamPointSortItem item = mDatas.get(position);
            holder.mTvTitle.setText(item.getTitle());
            holder.mIvCheck.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting the tapped one keeps exactly one row
                    // selected. The index used is the position captured when the row was bound.
                    for (ExamPointSortItem sortItem : mDatas) {
                        sortItem.setSelect(false);
                    }
                    mDatas.get(position).setSelect(true);
                    notifyDataSetChanged();
                    // Only the value for the list on screen changes. For example, picking the
                    // "distance" row in the default list reports ("distance", previous area,
                    // previous company). The listener must be set before any tap.
                    switch (mSelectSortType) {
                        case SORT_TYPE_DEFAULT:
                            sortType = item.getTag();
                            break;
                        case SORT_TYPE_AREA:
                            mArea = item.getTag();
                            break;
                        case SORT_TYPE_COMPANY:
                            mCompany = item.getTag();
                            break;
                    }
                    sortTypeClickListener.choiceSortType(sortType, mArea, mCompany);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until a list has been assigned.
            return mDatas == null ? 0 : mDatas.size();
        }
    }

    public class SortViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        ImageView mIvCheck;

        public SortViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle =  itemView.findViewById(R.id.tv_sort_title);
            mIvCheck =  itemView.findViewById(R.id.iv_check);
        }
    }


     public interface OnSortTypeClickListener {
        void choiceSortType(String sortType, String area, String company);
    }
}
