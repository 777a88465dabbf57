/*
 * Keeps all data, selection and callback handling of the parent wheel and only swaps the
 * selected-row colour after construction.
 */
package com.Wf.common.AreaGbPicker;

import android.content.Context;
import android.util.AttributeSet;

import com.Wf.R;

/**
 * 福利页面用的国标地区滚轮：与 AreaGbPickerView 相同，选中行用福利页的主色。
 */
public class AreaGbPickerBenefitView extends AreaGbPickerView {

    public AreaGbPickerBenefitView(Context context) {
        this(context, null);
    }

    public AreaGbPickerBenefitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AreaGbPickerBenefitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, so mWheel already exists; setSelectedColor also redraws the wheel.
        mWheel.setSelectedColor(getResources().getColor(R.color.picker_text_selected_benefit));
    }
}
