/*
 * Bottom popup listing plain strings with a cancel button. The constructor first tries to hide the
 * soft keyboard, then fills a ListView through a CommenAdapter whose convert puts each string into
 * one row's text view. Tapping a row passes that string and its position to the subclass's handler
 * and then closes the popup. The cancel view closes it without calling handler.
 */
package com.Wf.common.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.util.AppUtils;

import java.util.List;

public abstract class CommenPopupWindow extends BasePopupWindow implements View.OnClickListener {
    
    public CommenPopupWindow(Activity activity, final List<String> list) {
        super(activity);
        // A failure to hide the keyboard is only printed, so the popup is still built.
        try {
            AppUtils.hideSoftKeyboard(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_button_popup_list, null);
        ListView lv_choices = (ListView) popupView.findViewById(R.id.lv_choices);
        lv_choices.setAdapter(new CommenAdapter<String>(activity, R.layout.item_popup_list, list) {
            @Override
            public void convert(ViewHolder holder, String item) {
                holder.setText(R.id.tv_chioce, item);
            }
        });

        lv_choices.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the row position, which matches the index into list because the adapter was
                // built from the same list; e.g. tapping the second row calls handler(list.get(1),
                // 1). handler runs before the window is dismissed.
                handler(list.get(i), i);
                dismissPopupWindow();
            }
        });
        popupView.findViewById(R.id.tv_cancle).setOnClickListener(this);
        setContentView(popupView);
    }

    protected abstract void handler(String s, int i);

    @Override
    public void onClick(View v) {
        // Only the cancel view registers this listener, so every click that reaches here is a
        // cancel.
        dismissPopupWindow();
    }

}
