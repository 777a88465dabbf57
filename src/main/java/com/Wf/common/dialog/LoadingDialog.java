/*
 * Loading dialog in the Dialog style. onCreate inflates the layout, finds the spinner image, tip
 * text and progress view, and makes the window 75% opaque. A tip message given to setTipMsg before
 * the first show is applied in onCreate; setting it later does not change the shown text. The
 * getters return null until onCreate has run.
 */
package com.Wf.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.Wf.R;

import org.apache.commons.lang3.StringUtils;

public class LoadingDialog extends Dialog {
    private TextView tv_tip_msg;
    public ImageView loading;
    private View progressDialog;

    private String tipMsg;

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);

        loading = (ImageView) findViewById(R.id.img_loading);
        tv_tip_msg = (TextView) findViewById(R.id.tv_tip_msg);
        progressDialog = findViewById(R.id.progressBar);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The alpha applies to the whole window, content included, so the spinner and text are
        // partly see-through too.
        lp.alpha = 0.75f;
        dialogWindow.setAttributes(lp);
        // An empty or null tip leaves whatever text the layout defines.
        if (StringUtils.isNotEmpty(tipMsg)) {
            tv_tip_msg.setText(tipMsg);

        }
    }

    /**
     * Read only in onCreate, so call this before the first show; afterwards, change the text
     * through getTv_tip_msg.
     */
    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    /**
     * Null before the dialog has been shown for the first time.
     */
    public TextView getTv_tip_msg() {
        return tv_tip_msg;
    }

    public View getProgressDialog() {
        return progressDialog;
    }

    public ImageView getLoading() {
        return loading;
    }

    /**
     * Replaces only the field; the view that the layout shows stays the same.
     */
    public void setLoading(ImageView loading) {
        this.loading = loading;
    }

}
