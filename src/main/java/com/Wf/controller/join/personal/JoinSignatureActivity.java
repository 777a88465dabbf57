/*
 * Lets the user draw a signature, writes it to a JPEG file in the app cache, and returns that
 * file's Uri to the caller. The pad's listener keeps the hint and the two buttons in step with
 * whether anything is drawn. The save button then flattens the drawing onto white, writes the
 * file, and finishes the activity with RESULT_OK.
 */
package com.Wf.controller.join.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * @Description 入职电子签名：在签名板上手写签名，保存为 JPEG，以 RESULT_OK 返回图片的 Uri（data.getData()）。
 * 上传由调用方（JoinAbstractMaterialsActivity 111 / JoinMaterialsViewActivity 112）完成。
 */
public class JoinSignatureActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the drawing. It is set in initView and read by both button handlers.
     */
    private SignaturePad mSignaturePad;
    private Button btnClear, btnSave;
    private TextView txtTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_signature);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.join_signature);
        findViewById(R.id.icon_right).setVisibility(View.GONE);
        txtTips = (TextView) findViewById(R.id.signature_pad_description);
        btnClear = (Button) findViewById(R.id.btn_clear);
        btnSave = (Button) findViewById(R.id.btn_put);
        btnClear.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        mSignaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        // The listener is the only code here that turns the buttons on or off. Their starting
        // state therefore comes from the layout until the pad reports a signed or cleared state.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                // Once something is drawn, the hint is hidden and both clear and save become
                // usable.
                txtTips.setVisibility(View.INVISIBLE);
                btnClear.setEnabled(true);
                btnSave.setEnabled(true);
            }

            @Override
            public void onClear() {
                // When the pad is empty again, the hint comes back and both buttons are disabled,
                // so an empty pad cannot be saved.
                txtTips.setVisibility(View.VISIBLE);
                btnClear.setEnabled(false);
                btnSave.setEnabled(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                // The pad is cleared here; the onClear callback above then resets the hint and the
                // buttons.
                mSignaturePad.clear();
                break;
            case R.id.btn_put:
                saveSignature();
                break;
        }
    }

    /**
     * 签名画在白底上（JPEG 无透明通道），写入缓存目录，并把文件 Uri 返回给调用方。
     */
    private void saveSignature() {
        Bitmap signature = mSignaturePad.getSignatureBitmap();
        // A separate opaque ARGB_8888 bitmap of the same size is used because the painted
        // background has to sit under the strokes. Drawing the signature on top afterwards keeps
        // the strokes visible.
        Bitmap bitmap = Bitmap.createBitmap(signature.getWidth(), signature.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(signature, 0, 0, null);
        // The millisecond timestamp gives each save its own file name, for example
        // Signature_1700000000000.jpg, so an earlier file is not overwritten.
        File photo = new File(getCacheDir(), String.format("Signature_%d.jpg", System.currentTimeMillis()));
        try {
            OutputStream stream = new FileOutputStream(photo);
            // Quality 80 on the 0 to 100 JPEG scale trades some detail for a smaller file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            showToast(getString(R.string.join_signature_save_failed));
            // On a write failure the activity stays open and sets no result, so the user can try
            // to save again.
            return;
        }
        Intent data = new Intent();
        // A file-scheme Uri that points into this app's cache directory is what the caller
        // receives through getData.
        data.setData(Uri.fromFile(photo));
        setResult(RESULT_OK, data);
        finish();
    }
}
