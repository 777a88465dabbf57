/*
 * Shows one year's wage items in a ListView. newInstance stores a copy of the items in the
 * fragment arguments, onCreate reads them back into mData, and onCreateView hands mData to
 * WageAdapter.
 */
package com.Wf.controller.wage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseFragment;
import com.solvotec.entity.wage.WageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工资单年份页：一年内各月的工资列表
 */
public class WageFragment extends BaseFragment {

    private static final String KEY_DATA = "data";

    private List<WageInfo.WageItem> mData;

    @SuppressWarnings("unchecked")
    public static WageFragment newInstance(List<WageInfo.WageItem> data) {
        WageFragment fragment = new WageFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList so the Bundle gets a Serializable list whatever List type the
        // caller passed; a null list throws here.
        args.putSerializable(KEY_DATA, (Serializable) new ArrayList<>(data));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, i.e. not created through newInstance, mData stays null and is
            // passed to the adapter as it is.
            mData = (List<WageInfo.WageItem>) getArguments().getSerializable(KEY_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wage, container, false);
        ListView listView = (ListView) view.findViewById(R.id.fragment_wage_listview);
        listView.setAdapter(new WageAdapter(this, mData));
        return view;
    }
}
