/*
 * Shows one claim image full screen and lets the caller replace or delete it, reporting the choice
 * through the activity result. The extras IMG_URI, UUID and TITLE give the image, its id for the
 * caller and the screen title. Without a UUID the replace and delete bar is hidden. A replacement
 * arrives in photoCropResult and returns TYPE 1 with the new URI. A confirmed delete returns TYPE
 * 2. Both results echo UUID with RESULT_OK.
 */
package com.Wf.controller.claims.apply;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.Wf.R;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.common.photoview.PhotoView;
import com.Wf.controller.claims.PhotoBaseActivity;
import com.Wf.imageloader.loader.ImageLoader;

public class ClaimsImageActivity extends PhotoBaseActivity {
    private String title, uuid;
    private Bitmap bitmap;
    String uriImg;

    @Override
    protected boolean isCropPhoto() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras, all three fields stay null: the title is null, the bottom bar is hidden
        // and no image is loaded.
        if (getIntent().getExtras() != null) {
            uriImg = getIntent().getExtras().getString("IMG_URI");
            uuid = getIntent().getExtras().getString("UUID");
            title = getIntent().getExtras().getString("TITLE");
        }
        setContentView(R.layout.activity_claims_image);
        setBackTitle(title);
        if (TextUtils.isEmpty(uuid))
            findView(R.id.claims_img_bottom_layout).setVisibility(View.GONE);
        findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
        PhotoView photoView = findView(R.id.claims_img_photo);
        Button button = findView(R.id.claims_img_upload);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageOnClick(v);
            }
        });
        Button delete = findView(R.id.claims_img_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipsDialog(new ConfirmDialogBtnClickListener() {

                    @Override
                    public void onOKBtnClick() {
                        Intent intent = new Intent();
                        intent.putExtra("UUID", uuid);
                        // TYPE 2 tells the caller to remove the image whose UUID matches.
                        intent.putExtra("TYPE", 2);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onCancelBtnClick() {

                    }
                }, getString(R.string.claims_confirm_to_delete));
            }
        });
        if (!TextUtils.isEmpty(uriImg))
            ImageLoader.with(this).url(uriImg).into(photoView);

    }

    @Override
    protected void photoCropResult(Uri outputUri) {

        Intent intent = new Intent();
        intent.putExtra("UUID", uuid);
        // TYPE 1 is a replacement; the new image travels as a URI string under "URI".
        intent.putExtra("TYPE", 1);
        intent.putExtra("URI", outputUri.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
