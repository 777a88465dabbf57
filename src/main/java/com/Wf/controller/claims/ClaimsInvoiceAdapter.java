/*
 * RecyclerView adapter for editable invoice rows, each with a thumbnail, a visit date, a fee field
 * and a delete button. It stores no edits itself. Taps and fee text go to OnBillDataEditListener
 * along with the row position, and the caller updates the list and rebinds. The listener must be
 * set before rows are tapped or edited, since every callback calls it directly. setTimeFrame and
 * setAnnex take effect on the next bind.
 */
package com.Wf.controller.claims;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.common.NumberInputFilter;
import com.Wf.imageloader.loader.ImageLoader;
import com.Wf.util.LogUtil;
import com.Wf.util.ScreenUtils;
import com.solvotec.entity.claims.PicTemp;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ClaimsInvoiceAdapter extends RecyclerView.Adapter<ClaimsInvoiceAdapter.ClaimsInvoiceViewHolder> {

    private final String TAG = ClaimsInvoiceAdapter.class.getName();


    Activity activity;
    /**
     * setData stores the caller's list itself, getData returns that same list, and bind positions
     * index into it.
     */
    ArrayList<PicTemp> data;

    /**
     * When this is true, only row 0's date can be picked, and no row's date can be picked if
     * isAnnex is also true.
     */
    private boolean isTimeFrame;
    private boolean isAnnex;
    OnBillDataEditListener onBillDataEditListener;

    public interface OnBillDataEditListener {
        void billMoney(String val, int position);

        void selectImage(View view, int position);

        void selectDate(View view, int position);

        void billDel(View view, int position);
    }


    public ClaimsInvoiceAdapter(Activity activity) {
        this.activity = activity;
        this.data = new ArrayList<PicTemp>();
    }

    public void setData(ArrayList<PicTemp> data) {
        this.data = data;
        // All rows are rebound, so every row gets fresh listeners for its position.
        notifyDataSetChanged();
    }

    public ArrayList<PicTemp> getData() {
        return data;
    }

    public void setTimeFrame(boolean timeFrame) {
        isTimeFrame = timeFrame;
    }

    public void setAnnex(boolean annex) {
        isAnnex = annex;
    }

    public void setOnBillDataEditListener(OnBillDataEditListener onBillDataEditListener) {
        this.onBillDataEditListener = onBillDataEditListener;
    }

    @Override
    public ClaimsInvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = activity.getLayoutInflater().inflate(R.layout.layout_apply_step_2_bill, parent, false);
        ClaimsInvoiceViewHolder vh = new ClaimsInvoiceViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ClaimsInvoiceViewHolder holder, final int position) {

        // A local uriStr takes precedence over the remote pic_url. When both are empty, the
        // add-picture icon is shown.
        if (TextUtils.isEmpty(data.get(position).uriStr) && TextUtils.isEmpty(data.get(position).pic_url)) {
            holder.billIv.setImageResource(R.drawable.icon_add_claims_pic);
        } else {
            ImageLoader.with(activity)
                    .url(!TextUtils.isEmpty(data.get(position).uriStr) ? data.get(position).uriStr : data.get(position).pic_url)
                    .placeHolder(R.drawable.icon_add_claims_pic)
                    .into(holder.billIv);
        }

        if (!TextUtils.isEmpty(data.get(position).see_doctordate)) {
            // Slashes are shown as dashes, so a/b/c displays as a-b-c.
            holder.billDateTv.setText(data.get(position).see_doctordate.replace("/", "-"));
            holder.billDateTv.setTextColor(activity.getResources().getColor(R.color.gray_21));
        } else {
            holder.billDateTv.setTextColor(activity.getResources().getColor(R.color.gray_22));
            holder.billDateTv.setText(activity.getString(R.string.text_hint_please_choice_date));
        }

        if (isTimeFrame) {
            // For example, with time frame on and no annex, row 0 stays enabled in dark gray and
            // row 1 becomes disabled in light gray.
            if (position != 0 || isAnnex) {
                holder.billDateTv.setEnabled(false);
                holder.billDateTv.setTextColor(activity.getResources().getColor(R.color.gray_22));
            } else {
                holder.billDateTv.setEnabled(true);
                holder.billDateTv.setTextColor(activity.getResources().getColor(R.color.gray_21));
            }
        }


        // The old watcher comes off before setText, so filling in the text doesn't report
        // billMoney for the position the recycled holder showed before.
        if (holder.billWatcher != null) {
            holder.billEt.removeTextChangedListener(holder.billWatcher);
        }
        String fee = data.get(position).apply_fee;
        if (!TextUtils.isEmpty(fee)) {

            try {
                // Parsable fees show two decimals, for example "12.5" becomes "12.50", with the
                // cursor at the end. Unparsable text is kept as is.
                Double d = Double.parseDouble(fee);
                String value = new DecimalFormat("0.00").format(d);
                holder.billEt.setText(value);
                holder.billEt.setSelection(value.length());
            } catch (NumberFormatException e) {
                holder.billEt.setText(fee);
                holder.billEt.setSelection(data.get(position).apply_fee.length());
            }

        } else {
            holder.billEt.setText("");
        }
        holder.billIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBillDataEditListener.selectImage(v, position);
                hideSoftInput();
            }
        });

        holder.billDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBillDataEditListener.billDel(v, position);
                hideSoftInput();
            }
        });

        holder.billDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBillDataEditListener.selectDate(v, position);
                hideSoftInput();
            }
        });

        // A new watcher is made on each bind to capture this position. It reports the whole text
        // after every change.
        holder.billWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onBillDataEditListener.billMoney(s.toString(), position);
            }

        };
        holder.billEt.addTextChangedListener(holder.billWatcher);


        // The listener is added only once per holder and then kept. If the window's visible bottom
        // is more than 200 px above the root height, the keyboard counts as shown. For example, a
        // root of 1920 with r.bottom 1100 gives 820, so the field stays focusable. Otherwise the
        // field drops focus.
        if (holder.billLayoutListener == null) {
            holder.billLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                holder.billEt.getWindowVisibleDisplayFrame(r);
                int screenHeight = holder.billEt.getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom);
                if (heightDifference > 200) { // 假设超过200px为键盘弹出
                    holder.billEt.setFocusable(true);
                    LogUtil.i(TAG, "setFocusable");
                } else {
                    holder.billEt.setFocusable(false);
                    holder.billEt.clearFocus();
                    LogUtil.i(TAG, "clearFocus");
                }
            }
            };
            holder.billEt.getViewTreeObserver().addOnGlobalLayoutListener(holder.billLayoutListener);
        }

        // Focusability is restored on tap because the layout listener may have turned it off.
        holder.billEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.billEt.setFocusable(true);
                holder.billEt.setFocusableInTouchMode(true);
                holder.billEt.requestFocus();
                holder.billEt.findFocus();
                InputMethodManager inputManager = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED asks for the keyboard even though the field only just became
                // focusable.
                inputManager.showSoftInput(holder.billEt, InputMethodManager.SHOW_FORCED);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return data == null ? 0 : data.size();
    }

    public class ClaimsInvoiceViewHolder extends RecyclerView.ViewHolder {

        public ImageView billIv;
        public TextView billDateTv;
        public EditText billEt;
        public ImageView billDel;
        TextWatcher billWatcher;
        ViewTreeObserver.OnGlobalLayoutListener billLayoutListener;

        public ClaimsInvoiceViewHolder(View itemView) {
            super(itemView);
            billIv = (ImageView) itemView.findViewById(R.id.apply_step_2_bill_pic);
            // The thumbnail side is the screen width minus two 16dp margins and four 14dp gaps,
            // divided by five. On a 1080 px screen at density 3 that is (1080-96-168)/5 = 163 px
            // after integer division.
            int w = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(activity, 16)* 2 - ScreenUtils.dp2px(activity, 14) * 4) / 5;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
            billIv.setLayoutParams(params);

            billDateTv = (TextView) itemView.findViewById(R.id.apply_step_2_bill_date);
            billEt = (EditText) itemView.findViewById(R.id.apply_step_2_bill_et);
            // NumberInputFilter limits what can be typed into the fee field.
            billEt.setFilters(new InputFilter[]{new NumberInputFilter()});

            billDel = (ImageView) itemView.findViewById(R.id.apply_delete);
        }
    }

    private void hideSoftInput() {
        // The keyboard is hidden through the decor view's window token. Any exception is printed
        // and not rethrown.
        try {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(null != inputManager) {
                inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计字符 ch 在 text 中出现的次数
     */
    public int counter(String text, char ch) {
        // Counts the occurrences of ch; for example, "1.2.3" with '.' gives 2. text must be
        // non-null.
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (ch == text.charAt(i)) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * The id is the row position, so an item's id changes when rows above it are removed.
     */
    @Override
    public long getItemId(int position) {

        return position;
    }
}
