/*
 * Shows a full-width dialog anchored at the bottom of the screen, with a title text above a
 * RecyclerView of date strings. Items and the click listener go straight to the adapter, so they
 * can be set before or after the dialog's views are created. The nested Builder collects the
 * title, items and listener, then creates the dialog and shows it in one step. It skips the show
 * when its Activity is going away.
 */
package com.Wf.controller.exam.exampoint;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.common.adapter.OnRvItemClickListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * @annotation: 日期选择对话框
 */
public class ExamPointDateDialog extends Dialog {

    /**
     * Field initializers run after the Dialog constructor, so getContext() here already returns
     * the context passed to the constructor.
     */
    private ExamPointDateAdapter examPointDateAdapter = new ExamPointDateAdapter(getContext());

    private List<String> data;

    private String title;

    public ExamPointDateDialog(Context context, String title) {
        super(context);
        this.title =title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Clearing the decor padding and background, anchoring at the bottom and using
        // MATCH_PARENT width lays the dialog along the bottom edge as a sheet, while its height
        // follows the list content.
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setContentView(R.layout.dialog_exam_point_time_layout);
        RecyclerView rvDateList = findViewById(R.id.rv_date_list);
        TextView tvChooseTime = findViewById(R.id.tv_choose_time);
        // The title may be null when the builder's setTitle was never called.
        if (tvChooseTime!=null){
            tvChooseTime.setText(title);
        }
        rvDateList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.gray_01).build());
        rvDateList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDateList.setAdapter(examPointDateAdapter);
    }

    public void setItems(List<String> data) {
        this.data = data;
        examPointDateAdapter.setData(data);
    }

    public void setOnTvItemClickListener(OnRvItemClickListener listener) {
        examPointDateAdapter.setListener(listener);
    }

    /**
     * 链式调用-对话框
     */
    public static class Builder {


        private Context mContext;

        private String strTitle;
        private List<String> data;
        private OnRvItemClickListener onRvItemClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setOnTvItemClickListener(OnRvItemClickListener listener) {
            this.onRvItemClickListener = listener;
            return this;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }
        public Builder setTitle(String title) {
            this.strTitle = title;
            return this;
        }

        /**
         * A null item list or listener is simply not forwarded, so the adapter keeps whatever it
         * had by default.
         */
        private ExamPointDateDialog create() {
            ExamPointDateDialog dialog = new ExamPointDateDialog(mContext, strTitle);
            if (data != null) {
                dialog.setItems(data);
            }
            if (onRvItemClickListener != null) {
                dialog.setOnTvItemClickListener(onRvItemClickListener);
            }
            return dialog;
        }

        public ExamPointDateDialog show() {
            ExamPointDateDialog dialog = create();
            // Android refuses to show a dialog over a finishing or destroyed Activity, so in that
            // case the dialog is returned without being shown. Callers get a non-null dialog
            // either way.
            if (mContext != null && mContext instanceof Activity && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
                return dialog;
            }
            dialog.show();
            return dialog;
        }
    }

}
