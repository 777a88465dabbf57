/*
 * Shows a message as a Crouton with a tiled background, fixed height and colored text inside the
 * given container of an activity, using one shared configuration for its display time.
 */
package com.Wf.util;

import android.app.Activity;
import android.text.TextUtils;

import com.Wf.R;
import com.Wf.common.crouton.Configuration;
import com.Wf.common.crouton.Crouton;
import com.Wf.common.crouton.Style;

/**
 * 在页面顶部的容器 (viewGroupResId，一般是 R.id.layout_content) 中显示 1.5 秒的红字提示条
 */
public class TipUtils {
    /**
     * Shared by every tip; the duration is in milliseconds.
     */
    private static final Configuration CONFIGURATION = new Configuration.Builder().setDuration(1500).build();

    public static void showTipMsg(Activity activity, String msg, int viewGroupResId) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Style style = new Style.Builder()
                .setBackgroundDrawable(R.drawable.tip_bg)
                .setHeightDimensionResId(R.dimen.margin_30)
                .setTileEnabled(true)
                .setTextColorValue(0xFFFF5A6C)
                .build();
        Crouton crouton = Crouton.makeText(activity, msg, style, viewGroupResId);
        crouton.setConfiguration(CONFIGURATION);
        crouton.show();
    }
}
