/*
 * Renders an evaluation list in a RecyclerView where every row except the last pairs a text with a
 * star rating, and the last row is a free-text remark box. The adapter reads and writes the shared
 * list of ItemListBean. Star rows take their stored score from the bean's text field. The remark
 * row writes each edit back into that field before passing the string to the remark callback. Both
 * callbacks must be set before rows are rated or edited, because the listeners call them without a
 * null check.
 */
package com.Wf.controller.exam;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.util.IRatingBar;
import com.solvotec.entity.exam.EvaluateInfo;

import java.util.List;

public class EvaluateRcyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<EvaluateInfo.ItemListBean> mListBeans;
    private onChooseStarListener mChooseStarListener;//星星监听事件

    public void setmChooseStarListener(onChooseStarListener listener) {
        this.mChooseStarListener = listener;
    }

    private onRemarkListener monRemarkListener;//备注监听事件

    public void setMonRemarkListener(onRemarkListener listener) {
        this.monRemarkListener = listener;
    }

    public EvaluateRcyAdapter(Context mContext, List<EvaluateInfo.ItemListBean> list) {
        this.mContext = mContext;
        this.mListBeans = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 comes from getItemViewType for every row except the last, so only the last
        // row gets the remark layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_exam_evaluate, parent, false);
            return new ViewHolderEva1(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_exam_evaluate_remark, parent, false);
            return new ViewHolderEva2(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final EvaluateInfo.ItemListBean model = mListBeans.get(position);
        if (holder instanceof ViewHolderEva1) {//评星
            ViewHolderEva1 viewHolder1 = (ViewHolderEva1) holder;
            viewHolder1.tvContent.setText(model.content);
            // The score is stored as text. Empty means no rating yet and shows 0 stars; any other
            // value must parse as an integer or parseInt throws.
            if (TextUtils.isEmpty(model.text)) {
                viewHolder1.tvStar.setStar(0);
            } else {
                viewHolder1.tvStar.setStar(Integer.parseInt(model.text));
            }
            // The float rating is truncated by the int cast, so 3.5 is reported as 3. The position
            // is the one captured at this bind, and the score is not written into the list here.
            viewHolder1.tvStar.setOnRatingChangeListener(f ->
                mChooseStarListener.getScore(position, (int) f)
            );
        } else if (holder instanceof ViewHolderEva2) {//备注
            ViewHolderEva2 viewHolder2 = (ViewHolderEva2) holder;
            // Holders are recycled, so the watcher from the previous bind is detached first.
            // Otherwise the setText below would fire it and write this row's text into the bean of
            // the row it was bound to before.
            if (viewHolder2.remarkWatcher != null) {
                viewHolder2.etRemark.removeTextChangedListener(viewHolder2.remarkWatcher);
            }
            viewHolder2.tvRemark.setText(model.content);
            viewHolder2.etRemark.setText(model.text);
            // Returning false lets the EditText still handle the touch itself after focus has been
            // forced onto it.
            viewHolder2.etRemark.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ((ViewHolderEva2) holder).etRemark.setFocusable(true);
                    ((ViewHolderEva2) holder).etRemark.setFocusableInTouchMode(true);
                    ((ViewHolderEva2) holder).etRemark.requestFocus();
                    return false;
                }
            });
            viewHolder2.etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // On gaining focus the cursor goes to the end of the stored remark, so a
                    // 5-character remark puts it at index 5.
                    if (hasFocus) {
                        if (TextUtils.isEmpty(model.text)) {
                            ((ViewHolderEva2) holder).etRemark.setSelection(0);
                        } else {
                            ((ViewHolderEva2) holder).etRemark.setSelection(model.text.length());
                        }
                    }
                }
            });
            viewHolder2.remarkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writing the edit back into the bean lets a later rebind restore it through
                    // setText above.
                    mListBeans.get(position).text = s.toString();
                    monRemarkListener.getRemark(s.toString());
                    // Keeps the cursor at the end after every edit, using the length just stored.
                    if (TextUtils.isEmpty(s)) {
                        ((ViewHolderEva2) holder).etRemark.setSelection(0);
                    } else {
                        ((ViewHolderEva2) holder).etRemark.setSelection(mListBeans.get(position).text.length());
                    }
                }
            };
            // The watcher is attached after setText, so filling the field on bind does not trigger
            // the write-back or the callback.
            viewHolder2.etRemark.addTextChangedListener(viewHolder2.remarkWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return mListBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position is type 0 (remark). With 4 items, positions 0 to 2 are star rows
        // and 3 is the remark row.
        if (position == mListBeans.size() - 1) {
            return 0;
        } else {
            return 1;
        }
    }

    class ViewHolderEva1 extends RecyclerView.ViewHolder {
        public IRatingBar tvStar;
        public TextView tvContent;

        public ViewHolderEva1(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvStar = itemView.findViewById(R.id.tv_star);
        }
    }

    class ViewHolderEva2 extends RecyclerView.ViewHolder {
        public TextView tvRemark;
        public EditText etRemark;
        /**
         * The watcher currently attached to etRemark, kept so the next bind can detach it.
         */
        TextWatcher remarkWatcher;

        public ViewHolderEva2(View itemView) {
            super(itemView);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            etRemark = itemView.findViewById(R.id.et_remark);
        }
    }
    /**
     * Receives the row position and the whole-number star score.
     */
    public interface onChooseStarListener {//点击回调
        void getScore(int position, int score);
    }

    /**
     * Receives the full remark text after each edit.
     */
    public interface onRemarkListener {//备注回调
        void getRemark(String remark);
    }
}
