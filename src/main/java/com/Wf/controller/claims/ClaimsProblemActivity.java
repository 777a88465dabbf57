/*
 * Claims guide screen built on a WebView. onCreate sets the title, hides the right button and
 * loads a fixed remote page. openRawFile copies a bundled raw image into the cache directory and
 * shows it through a small HTML wrapper. onSuccess handles the queryMediClaimDetailContent
 * response by replacing the title and loading the returned HTML.
 */
package com.Wf.controller.claims;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.Wf.util.StatusBarUtil;
import com.solvotec.entity.claims.MediClaim;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ClaimsProblemActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setStatusBarMode(this, true, R.color.gray_04);
		setContentView(R.layout.activity_mainclaim_content);
		TextView tv = (TextView) findViewById(R.id.tv_title);
		tv.setText(getString(R.string.claims_h8));
		findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
		String url = "http://mp.claims-portal.example/wechatO2O/portal/mbpController.do?lipeizhinan";
		WebView webView = ((WebView) findViewById(R.id.webView));
		// The page loads with default WebView settings, under which JavaScript is off.
		webView.loadUrl(url);
	}

	private void openRawFile() {
		// The copy overwrites guide.png in the cache directory in 8 KB chunks. Exceptions are
		// ignored and the page is built anyway.
		showProgress(false);
		File f = new File(getCacheDir().getAbsolutePath() + "/guide.png");
		try {
			FileOutputStream fos = new FileOutputStream(f);
			InputStream is = getResources().openRawResource(R.raw.claim_guide);
			byte[] buffer = new byte[8192];
			int len;
			// read returns -1 at end of stream, which ends the loop.
			while ((len = is.read(buffer)) > 0) {
				fos.write(buffer, 0, len);
			}
			fos.close();
			is.close();
		} catch (Exception e) {
		}

		WebView webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 自适应屏幕
		webView.getSettings().setLoadWithOverviewMode(true);
		// The viewport meta and width:100% scale the image to the screen width, and height:auto
		// keeps its aspect ratio.
		String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body><img style=\"width:100%;height:auto;\" src=\"";
		html += "file://" + getCacheDir().getAbsolutePath() + "/guide.png";
		html += "\"/></body></html>";
		webView.loadDataWithBaseURL(null, html, "text/html;charset=utf-8", null,
				null);
		dismissProgress();
	}

	@Override
	public void onSuccess(String apiName, IResponse iResponse) {
		super.onSuccess(apiName, iResponse);
		dismissProgress();
		// Other API names reach only the base handler and the progress dismissal. resultData is
		// assumed to be a MediClaim here.
		if (apiName.contentEquals("queryMediClaimDetailContent")) {
			MediClaim mc = (MediClaim) iResponse.resultData;
			TextView tv = (TextView) findViewById(R.id.tv_title);
			tv.setText(mc.returnData.prod_item_name);

			WebView webView = (WebView) findViewById(R.id.webView);

			// The server-supplied HTML replaces whatever page was loaded in onCreate.
			webView.loadDataWithBaseURL(null, mc.returnData.content, "text/html", "utf-8",
					null);
		}
	}
}
