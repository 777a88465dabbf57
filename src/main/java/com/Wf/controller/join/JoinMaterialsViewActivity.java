/*
 * Shows one uploaded material image and lets the user either submit it or replace it. The image
 * path comes in the "uri" extra, and the title comes in "materialName". Submitting returns the
 * current image URI through setResult and closes the page. Re-upload opens the identity upload
 * page for idx "0" and the signature page for idx "1". Any other idx uses the inherited camera or
 * album picker. Results from those paths come back in onActivityResult. A new photo, after
 * cropping, replaces the shown image, while a result from request 112 is passed straight back to
 * the caller.
 */
package com.Wf.controller.join;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.claims.PhotoBaseActivity;
import com.Wf.controller.join.personal.JoinSignatureActivity;
import com.Wf.service.IResponse;

import java.io.File;

public class JoinMaterialsViewActivity extends PhotoBaseActivity implements View.OnClickListener{

	/**
	 * Holds the image returned on submit. It stays null when no path was passed and no new photo
	 * was picked.
	 */
	private Uri fileUri;
	private String empid;
	private String m_uri;
	private Button btn_reUpload;
	private EditText m_edt_join_code;
	private EditText m_edt_join_certid;
	private String m_materialName;
	private String m_selIdx;
	private String m_editable;

	private ImageView ivPics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_imageview);
		getIntentData();
		initData();
		initView();
	}

	private void initData() {
		Intent data = getIntent();
		m_uri = data.getStringExtra("uri");
		m_materialName = data.getStringExtra("materialName");
		m_selIdx = data.getStringExtra("idx");
		m_editable = data.getStringExtra("editable");
	}

	private void initView() {
		findViewById(R.id.btn_left).setOnClickListener(this);
		findViewById(R.id.btn_right).setOnClickListener(this);
		((TextView) findViewById(R.id.icon_right)).setText(getResources().getText(R.string.submit));
		btn_reUpload=(Button) findViewById(R.id.btn_reUpload);
		// An editable value of "0" hides re-upload. A null editable value, or any other value,
		// keeps it visible.
		if(m_editable!=null&&m_editable.contentEquals("0")){
			btn_reUpload.setVisibility(View.GONE);
		}
		btn_reUpload.setOnClickListener(this);
		ivPics=(ImageView)findViewById(R.id.ivPics);
		setBackTitle(m_materialName);
		log("uri = "+m_uri);
		// A null or empty path leaves the image view blank.
		if(m_uri!=null&&!m_uri.isEmpty())
		{
			File img=new File(m_uri);
			fileUri = Uri.fromFile(img);
			ivPics.setImageURI(fileUri);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_right:
			{
				Intent data = new Intent();
				data.setDataAndType(fileUri, "image/*");
				setResult(RESULT_OK, data);
				finish();
				break;
			}
			case R.id.btn_reUpload:
			{
				// Request code 112 is shared by the identity and signature pages, so a single case
				// in onActivityResult handles both.
				if(m_selIdx.contentEquals("0")){
					Intent data = new Intent(JoinMaterialsViewActivity.this,JoinIdentifyUploadActivity.class);
					startActivityForResult(data, 112);
					ivPics.setImageURI(null);
				}else if(m_selIdx.contentEquals("1")){
					startActivityForResult(new Intent(JoinMaterialsViewActivity.this,JoinSignatureActivity.class),112);
				}else{
					imageOnClick(v);
				}
				break;
			}
			case R.id.btn_left:
			{
				finish();
				break;
			}
		}

	}

	@Override
	public void onSuccess(String action, IResponse resp) {
	}


	@Override
	public void onError(String action, IResponse resp) {
		dismissProgress();
		log(resp.resultMessage.replaceAll("^-\\d{3}", ""));
	}

	@Override
	protected boolean isCropPhoto() {
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Uri picUri = null;
		switch (requestCode) {
			// Camera, album and crop results all end in photoCropResult. A camera photo is shown
			// only if its file was written.
			case REQUEST_CODE_CAMERA:
				if (resultCode == RESULT_OK) {
					File photoFile = new File(mCameraFilePath);
					Uri imgUri = Uri.fromFile(photoFile);

					if (photoFile.exists()) {
						photoCropResult(imgUri);

					}
				}
				break;
			case REQUEST_CODE_ALBUM:
				if (resultCode == RESULT_OK) {
					if (data != null) {
						picUri = data.getData();
					}
					photoCropResult(picUri);

				}
				break;
			case REQUEST_CODE_CROP:
				if (resultCode == RESULT_OK) {
					if (data != null) {
						picUri = data.getData();
					}
					// The cropped-image URI set by the base class takes precedence over the URI in
					// the returned intent.
					if (uriClipImg != null) {
						picUri = uriClipImg;
					}
					photoCropResult(picUri);

				}
				break;
			// On success the new image is handed straight to this page's caller, so no extra
			// confirmation is needed here. On cancel the originally passed image is shown again,
			// since the identity path cleared it before launching.
			case 112:{
				if (resultCode == RESULT_OK) {
					if (data != null) {
						picUri = data.getData();
					}
					Intent dataIntent = new Intent();
					dataIntent.setDataAndType(picUri, "image/*");
					setResult(RESULT_OK, dataIntent);
					finish();
				}else{
					log("uri = "+m_uri);
					if(m_uri!=null&&!m_uri.isEmpty())
					{
						File img=new File(m_uri);
						fileUri = Uri.fromFile(img);
						ivPics.setImageURI(fileUri);
					}
				}
				break;
			}
			case IDENTIFICATION_PHOTO_CODE:
				if (resultCode == RESULT_OK) {
					data.getStringExtra("identification_photo");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Shows the new image and makes the submit button visible and enabled, so the user can send it
	 * back.
	 */
	@Override
	protected void photoCropResult(Uri uri) {
		fileUri = uri;
		ivPics.setImageURI(uri);
		LinearLayout btnNext = (LinearLayout) findViewById(R.id.btn_right);
		btnNext.setVisibility(View.VISIBLE);
		btnNext.setEnabled(true);
	}

	private void getIntentData() {
	}
}
