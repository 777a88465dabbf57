/*
 * Shows a single image: a string starting with "http" is handed to Universal Image Loader to
 * display, and any other string is read as a local bitmap that this activity holds and recycles
 * when it is destroyed.
 */
package com.Wf.controller.claims;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.util.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotoViewActivity extends BaseActivity {

    private Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        setBackTitle("查看图片");

        ImageView iv_photo = (ImageView) findViewById(R.id.iv_photo);
        String uri = getIntent().getStringExtra("uri");
        if(uri.startsWith("http")){
            ImageLoader.getInstance().displayImage(uri,iv_photo);
        }else{
            bitmap = BitmapUtils.readBitmap(uri);
            iv_photo.setImageBitmap(bitmap);
        }
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the locally decoded bitmap is recycled here; on the network path bitmap stays null
		// and the image loader keeps the image.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
	}
}
