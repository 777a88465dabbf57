/*
 * Shows the detail of one item. The item is fetched with "getTopicInfo" from the topicId and ids
 * intent extras. Its heading, HTML content, subtitle and date go into two parallel layouts: a
 * plain article view, and a view with a comment bar used when the title is "网上组织生活". For that
 * title, a successful detail load triggers "getPartyLife" to show the comment count. A comment
 * sent from the popup with "submitPartyLife" triggers the count to be fetched again. Tapping the
 * count opens CommentActivity. The pubInfo field used by these comment actions is set only when
 * the getTopicInfo response arrives.
 */
package com.Wf.controller.auxiliary;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;
import com.Wf.controller.news.CommentActivity;
import com.Wf.controller.news.CommentPopupWindow;
import com.Wf.controller.news.WebdActivity;
import com.Wf.service.IResponse;
import com.Wf.util.LogUtil;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.auxiliary.TopicInfo;
import com.solvotec.entity.login.UserInfo;
import com.solvotec.entity.party.PartyLifeInfo;
import com.solvotec.entity.party.PartyLifeInfo.ReturnDataList;
import com.solvotec.entity.party.SubmitPartyLifeInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 法律法规详情页
 * 
 */
public class PolicyDetailsActivity extends BaseActivity implements
		View.OnClickListener {
	public TextView tv_title;
	public TextView tv_time;
	public TextView message;
	/**
	 * Document links of the loaded item; when non-empty, the first one replaces the article text
	 * with a clickable link.
	 */
	public String[] docUrls;
	public String ct;
	public List<ReturnDataList> mList;
	public String isSubmit;
	public String inputDate;
	public String ids;
	/**
	 * Item key from the getTopicInfo response; it is sent as newsId and pubInfo in the comment
	 * requests.
	 */
	public String pubInfo;
	public String topicId;
	public String xmlLink;
	public String topicTittle;
	public String title;
	public String subHeading;
	public TextView content;
	public TextView subtitle;
	public ScrollView sv_article;
	public LinearLayout rl_bottom_title;
	public TextView tv_message_size;
	public TextView tv_comment;
	public TextView content_life;
	public TextView title_life;
	public TextView tv_time_life;
	public ScrollView sv_article_life;
	public TextView subtitle_life;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policy_details);
		content = (TextView) findViewById(R.id.content);
		content_life = (TextView) findViewById(R.id.content_life);
		tv_title = (TextView) findViewById(R.id.title);
		title_life = (TextView) findViewById(R.id.title_life);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_time_life = (TextView) findViewById(R.id.tv_time_life);
		tv_comment = (TextView) findViewById(R.id.tv_comment);
		sv_article = (ScrollView) findViewById(R.id.sv_article);
		sv_article_life = (ScrollView) findViewById(R.id.sv_article_life);
		rl_bottom_title = (LinearLayout) findViewById(R.id.layout_title_bottom);
		message = (TextView) findViewById(R.id.tv_message);
		tv_message_size = (TextView) findViewById(R.id.tv_message_size);
		subtitle = (TextView) findViewById(R.id.subtitle);
		subtitle_life = (TextView) findViewById(R.id.subtitle_life);
		tv_comment.setOnClickListener(this);
		message.setOnClickListener(this);
		topicId = getIntent().getStringExtra("topicId");
		ids = getIntent().getStringExtra("ids");
		LogUtil.i("policy_ids:" + ids + ",topicId" + topicId);
		title = getIntent().getStringExtra("title");
		xmlLink = getIntent().getStringExtra("xmlLink");
		topicTittle = getIntent().getStringExtra("topicTittle");
		setBackTitle(title);
		// The tracking screen name depends on whether a topic id came with the intent: policies
		// and regulations without one, e-home with one.
		if (TextUtils.isEmpty(topicId)) {
			setTrackByTitle(getString(R.string.track_screen_title_policies_and_regulations_child) + "-" + title);
		} else {
			setTrackByTitle(getString(R.string.track_screen_title_e_home) + "-" + title);
		}
		// The screen title alone decides which of the two layouts is visible and whether the
		// comment bar is shown.
		if ("网上组织生活".equals(title)) {
			rl_bottom_title.setVisibility(View.VISIBLE);
			sv_article.setVisibility(View.GONE);
			sv_article_life.setVisibility(View.VISIBLE);
		} else {
			rl_bottom_title.setVisibility(View.GONE);
			sv_article.setVisibility(View.VISIBLE);
			sv_article_life.setVisibility(View.GONE);
		}
		// The ids extra is sent as the pubInfo parameter, so the server returns that single item
		// with details.
		requestTopicInfo(topicId + "", ids);

	}

	private void requestTopicInfo(String topicId, String pubInfo) {
		showProgress(getString(R.string.loading), false);

		Map<String, Object> paras = new HashMap<String, Object>();
		paras.put("topicId", topicId);
		paras.put("type", "2");
		paras.put("pubInfo", pubInfo);
		paras.put("count", "1");
		paras.put("keyword", "");
		paras.put("city", "");
		paras.put("details", "1");
		paras.put("pageNo", 1);
		paras.put("siteId", "9");
		doTask2("getTopicInfo", paras);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_message:
			Intent intent = new Intent();
			// Carries the pubInfo from the detail response; before that response arrives the field
			// is still unset.
			intent.putExtra("pubInfo", pubInfo);
			intent.putExtra("pubInfo", pubInfo);
			intent.putExtra("xmlLink", xmlLink);
			intent.putExtra("topicTittle", topicTittle);
			presentController(CommentActivity.class, intent);
			break;
		case R.id.tv_comment:
			new CommentPopupWindow(this) {
				@Override
				public void releaseContent(EditText editText) {
					// Echoes the typed comment as a toast before sending it.
					showToast(editText.getText() + "");
					showProgress(getString(R.string.loading), false);
					UserInfo userInfo = UserCenter.shareInstance()
							.getUserInfo();
					Map<String, Object> paras = new HashMap<String, Object>();
					paras.put("channelId", "255");
					paras.put("newsUrl", xmlLink);
					// The comment is attached to the item through pubInfo, xmlLink and
					// topicTittle.
					paras.put("newsId", pubInfo);
					paras.put("newsTitle", topicTittle);
					paras.put("content", editText.getText() + "");
					paras.put("nickName", userInfo.getName());
					paras.put("siteId", "9");
					doTask2("submitPartyLife", paras);
					dismissPopupWindow();
				}
			}.showAtLocation((View) findViewById(R.id.tv_comment), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
					0);
			ToolUtils.setWindowAlpha(this, 0.7f);
			break;

		case R.id.icon_right:
		case R.id.btn_right:
			showToast("分享");
			break;
		}
	}

	@Override
	public void onSuccess(String methodName, IResponse response) {
		super.onSuccess(methodName, response);
		if (methodName.contentEquals("getTopicInfo")) {
			if (response.resultData instanceof TopicInfo) {
				TopicInfo tp = (TopicInfo) response.resultData;
				if (tp != null) {
					if (tp.returnDataList != null
							&& tp.returnDataList.size() > 0) {
						// Only the first returned entry is displayed.
						docUrls = tp.returnDataList.get(0).docUrls;
						ct = tp.returnDataList.get(0).content;
						content.setText(Html.fromHtml(ct));
						content_life.setText(Html.fromHtml(ct));
						tv_title.setText(tp.returnDataList.get(0).heading);
						title_life.setText(tp.returnDataList.get(0).heading);
						subHeading = tp.returnDataList.get(0).subHeading;
						// With at least one document link, the plain article text becomes a single
						// clickable link to the first URL. The setText on the next line is
						// overwritten by the span. content_life keeps the HTML content.
						if (docUrls.length > 0) {
							content.setText(docUrls[0]);
							content.setText(getClickableSpan());
							content.setMovementMethod(LinkMovementMethod
									.getInstance());
						}
						// An empty subHeading hides both subtitle views; otherwise the text is
						// shown with a "——" prefix.
						if (!"".equals(subHeading)) {
							subtitle.setText("——" + subHeading);
							subtitle_life.setText("——" + subHeading);
						} else {
							subtitle.setVisibility(View.GONE);
							subtitle_life.setVisibility(View.GONE);
						}

						inputDate = tp.returnDataList.get(0).inputDate;
						// Keeps only the first ten characters of the timestamp. A shorter string
						// would make substring throw StringIndexOutOfBoundsException.
						inputDate = inputDate.substring(0, 10);
						tv_time.setText("更新于 " + inputDate);
						tv_time_life.setText("更新于 " + inputDate);

						pubInfo = tp.returnDataList.get(0).pubInfo;
						// The comment count is requested only for the comment-bar layout, once the
						// item key is known.
						if ("网上组织生活".equals(title)) {
							Map<String, Object> paras = new HashMap<String, Object>();
							paras.put("pubInfo", pubInfo);
							doTask2("getPartyLife", paras);
						}
					}

				}
			}
		} else if (methodName.contentEquals("getPartyLife")) {
			if (response.resultData instanceof PartyLifeInfo) {
				PartyLifeInfo partyLifeInfo = (PartyLifeInfo) response.resultData;
				if (partyLifeInfo != null) {
					mList = partyLifeInfo.returnDataList;
					// The count shown is the number of entries in the returned list.
					tv_message_size.setText(mList.size() + "");
				}
				dismissProgress();
			}
		} else if (methodName.contentEquals("submitPartyLife")) {
			if (response.resultData instanceof SubmitPartyLifeInfo) {
				SubmitPartyLifeInfo submitPartyLifeInfo = (SubmitPartyLifeInfo) response.resultData;
				if (submitPartyLifeInfo != null) {
					isSubmit = submitPartyLifeInfo.isSubmit;
					// A success toast appears only when isSubmit is "1". The count is fetched
					// again either way.
					if ("1".equals(isSubmit)) {
						showToast("评论发表成功！");
					}
					Map<String, Object> paras = new HashMap<String, Object>();
					paras.put("pubInfo", pubInfo);
					doTask2("getPartyLife", paras);
				}
			}
		}
		// Progress is dismissed after every successful task, so the loading indicator shown by
		// requestTopicInfo or a comment submission ends here.
		dismissProgress();
	}

	@Override
	public void onError(String methodName, IResponse response) {
		super.onError(methodName, response);
		// Dismisses the loading indicator so a failed request does not leave it on screen.
		dismissProgress();
	}

	/**
	 * Builds a span covering the whole first URL, underlined and red. Tapping it opens
	 * WebdActivity with that URL as "loadurl". It is only called when docUrls has at least one
	 * entry.
	 */
	private SpannableString getClickableSpan() {
		String docUrl = docUrls[0];
		SpannableString spanableInfo = new SpannableString(docUrl);
		spanableInfo.setSpan(new UnderlineSpan(), 0, docUrl.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent();
				intent.putExtra("loadurl", docUrls[0]);
				presentController(WebdActivity.class, intent);
			}
		}, 0, docUrls[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), 0, docUrls[0].length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanableInfo;
	}

}
