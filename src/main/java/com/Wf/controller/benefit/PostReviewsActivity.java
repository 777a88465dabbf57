/*
 * Lets the user rate and comment on an order whose products are shown in a two-column grid.
 * onCreate reads the displayed number "Mqno", the qno sent to the server and the serialized
 * product list from the intent, then initView builds the grid and the form. Submitting checks the
 * rating and text and sends "submitOrderFeedback". onSuccess returns the one-digit marking and the
 * text to the caller with RESULT_OK and finishes. CommodyAdapter sizes each cell by dividing the
 * grid's size by the row and column counts set here.
 */
package com.Wf.controller.benefit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.service.IResponse;
import com.solvotec.entity.benefit.LogisticsDetailInfo;
import com.solvotec.entity.benefit.SubmitOrderFeedbackInfo;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 提交意见反馈
 */


public class PostReviewsActivity extends BaseActivity implements View.OnClickListener{

    private String mQnoShow, mQno;
    private EditText mEtContent;
    private RatingBar mRatingBar;
    private List<LogisticsDetailInfo.ModelListItem> list;
    private String temp_marking;
    private SubmitOrderFeedbackInfo mSubmitOrderFeedbackInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_reviews);
        mQnoShow = getIntent().getStringExtra("Mqno");
        mQno = getIntent().getStringExtra("qno");
        list = (List<LogisticsDetailInfo.ModelListItem>) getIntent().getSerializableExtra("list");
        initView();
    }

    private void initView() {
        setBackTitle(getString(R.string.post_reviews));
        GridView gv = (GridView) findViewById(R.id.gv);
        final CommodyAdapter commodyAdapter = new CommodyAdapter(this, R.layout.item_banefit_commody_info, list);
        commodyAdapter.setmGridView(gv);
        int i;
        // Rows for two columns, rounding up: 4 products give 2 rows and 5 give 3.
        if (list.size() % 2 == 0) {
            i = list.size() / 2;
        }
        else {
            i = list.size() / 2 + 1;
        }
        commodyAdapter.setRowNum(i);
        commodyAdapter.setColumnNum(2);
        gv.setAdapter(commodyAdapter);

        if (null != list && list.size() != 0) {
            //获取GridView每项的view视图
            View listItem = gv.getAdapter().getView(0, null, gv);
            //计算view视图高度
            listItem.measure(0, 0);
            //获取GridView的布局参数
            ViewGroup.LayoutParams params = gv.getLayoutParams();
            // measure(0, 0) asks the first item for its unconstrained size. The grid is made that
            // height times the row count, so all rows are laid out at full height inside the
            // ScrollView. For example, a 200 px item and 3 rows give 600 px.
            params.height = listItem.getMeasuredHeight() * i;
            gv.setLayoutParams(params);
        }

        final ScrollView scrollView = (ScrollView) findViewById(R.id.post_reviews_scrollView);
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //如果bottom变小了，说明键盘弹起
                if (bottom < oldBottom) {
                    //执行代码，滚动到底部
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }
        });
        mRatingBar = (RatingBar) findView(R.id.post_reviews_ratingBar);
        mEtContent = (EditText) findView(R.id.edt_evaluate);

        findView(R.id.btn_post).setOnClickListener(this);
        TextView tvQno = (TextView) findViewById(R.id.tv_qno);
        tvQno.setText(mQnoShow);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_post://提交
                float rating = mRatingBar.getRating();
                // A rating of 0 (no star chosen) and blank text each stop with a toast and send
                // nothing; StringUtils.isBlank also rejects text made only of whitespace.
                if (rating == 0) {
                    showToast(getString(R.string.benefit_d4));
                    return;
                }
                if (StringUtils.isBlank(mEtContent.getText().toString())) {
                    showToast(getString(R.string.benefit_d3));
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("qno", mQno);//员工号
                params.put("feedbackContent", mEtContent.getText().toString());
                // Keeps only the first character of the float's text, so 3.5 becomes "3" and 4.0
                // becomes "4". The same string is returned to the caller in onSuccess.
                temp_marking = (rating + "").substring(0, 1);
                params.put("marking", temp_marking);
                showProgress();
                doTask2("submitOrderFeedback",params);
            default:
                break;
        }
    }
    @Override
    public void onSuccess(String tag, IResponse response) {
        if(tag.contentEquals("submitOrderFeedback")){
            // Only the submit tag is handled here, and the base class's onSuccess is not called;
            // the returned text is read from the field again at this point.
            dismissProgress();
            Intent intent=new Intent();
            intent.putExtra("marking", temp_marking);
            intent.putExtra("feedbackContent", mEtContent.getText().toString());
            this.setResult(RESULT_OK, intent);
            finish();
        }
    }
    /**
     * Grid adapter that shows each product's name and picture and sets every cell to a share of
     * the grid's size.
     */
    class CommodyAdapter extends CommenAdapter<LogisticsDetailInfo.ModelListItem> {

        private int rowNum;
        private int columnNum;
        private GridView mGridView;


        public CommodyAdapter(Context context, int layoutId, List<LogisticsDetailInfo.ModelListItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, LogisticsDetailInfo.ModelListItem item) {
            // Cell sizes are recomputed for each cell from mGridView, so setmGridView, setRowNum
            // and setColumnNum must be called before the grid draws.
            holder.getConvertView().setLayoutParams(getItemParams(mGridView, columnNum, rowNum));
            holder.setText(R.id.tv_content,item.productName);
            // The picture address is a fixed base path with picBig appended.
            holder.setHttpsImageURI(R.id.iv_content, "http://images.example/biz/TrueCourtesyGoods/"+item.picBig);
        }

        public void setRowNum(int num) {
            rowNum = num;
        }

        public void setColumnNum(int num) {
            columnNum = num;
        }

        public void setmGridView(GridView gridView) {
            this.mGridView = gridView;
        }

        /**
         * 获取布局参数
         *
         * @param gridView
         * @param column   列数
         * @param row      行数
         */
        private AbsListView.LayoutParams getItemParams(GridView gridView, int column, int row) {
            //每项水平间距
            int horizontalSpacing = gridView.getHorizontalSpacing();
            //每项垂直间距
            int verticalSpacing = gridView.getVerticalSpacing();
            // item width 去除 padding 再除以列数
            int itemWidth = (gridView.getWidth() - horizontalSpacing * 2 - gridView.getPaddingLeft() - gridView.getPaddingRight()) / column;
            // item height 去除 pading 再除以行数
            int itemHeight = (gridView.getHeight() - verticalSpacing * 2 - gridView.getPaddingTop() - gridView.getPaddingBottom()) / row;
            // Worked example: a 720 px wide grid with 10 px horizontal spacing and 20 px padding
            // on each side gives (720 - 20 - 40) / 2 = 330 px per cell. Spacing is subtracted
            // twice whatever the column count, and height is divided the same way by rows.
            return new AbsListView.LayoutParams(itemWidth, itemHeight);
        }
    }
}
