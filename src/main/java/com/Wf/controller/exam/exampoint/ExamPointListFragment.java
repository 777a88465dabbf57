/*
 * Lists exam points in a pull-to-refresh list inside ExamPointActivity. A pull asks the activity
 * to locate and reload. The activity pushes the results back through setData, which also ends the
 * refresh indicator. A tap hands the tapped ExamPointInfo to a listener set by the host. The
 * binding and adapter exist only after onActivityCreated, so setData must come after that.
 */
package com.Wf.controller.exam.exampoint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.Wf.R;
import com.solvotec.entity.exam.ExamPointInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wf.FragmentExamPointListBinding;

import java.util.List;

public class ExamPointListFragment extends Fragment {

    ExamPointActivity mActivity;
    FragmentExamPointListBinding ui;
    ExamPointAdapter mAdapter;
    private OnExamPointItemClickListener onExamPointItemClickListener;

    public void setOnExamPointItemClickListener(OnExamPointItemClickListener onExamPointItemClickListener) {
        this.onExamPointItemClickListener = onExamPointItemClickListener;
    }


    public static ExamPointListFragment newInstance() {
        return new ExamPointListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_exam_point_list, container, false);
        ui = DataBindingUtil.bind(root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be an ExamPointActivity, because the refresh callback calls its
        // locationAndLoadData.
        mActivity = (ExamPointActivity) getActivity();
        // The adapter starts with null data, and rows appear once setData supplies a list.
        mAdapter = new ExamPointAdapter(getContext(), R.layout.item_exam_point, null);
        ui.lvExamPoint.setAdapter(mAdapter);
        ui.lvExamPoint.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions in this list are one ahead of the adapter data, so position 1 maps
                // to index 0. The listener must be set before the first tap.
                onExamPointItemClickListener.onExamPointItemClick(mAdapter.getData().get(position - 1));
            }
        });
        ui.lvExamPoint.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                mActivity.locationAndLoadData();
            }
        });
    }

    public void setData(List<ExamPointInfo> data) {
        // Stops the pull-to-refresh indicator before swapping in the data, so each reload started
        // by a pull ends here.
        ui.lvExamPoint.onRefreshComplete();
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
    }

    public interface OnExamPointItemClickListener {
        void onExamPointItemClick(ExamPointInfo examPointInfo);

    }
}
