/*
 * A first-run guide that pages through three text pages in a ViewPager. The enter button is shown
 * only while the last page is selected. Tapping it clears the guide flag in UserCenter, goes to
 * the home screen and finishes this activity.
 */
package com.Wf.controller;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.UserCenter;

/**
 * 首次启动引导页：滑动浏览功能介绍，最后一页“立即体验”后不再显示，进入首页（未登录则进入登录）。
 */
public class GuideActivity extends BaseActivity {

	/**
	 * One page per string; the array length sets both the page count and which page counts as
	 * last.
	 */
	private static final int[] GUIDE_TEXTS = {R.string.guide_text_0, R.string.guide_text_1, R.string.guide_text_2};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		final Button btnEnter = (Button) findViewById(R.id.btn_enter);
		ViewPager vpGuide = (ViewPager) findViewById(R.id.vp_guide);
		vpGuide.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return GUIDE_TEXTS.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page object is the view itself, so comparing by identity is enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				TextView page = (TextView) getLayoutInflater().inflate(R.layout.item_guide_page, container, false);
				page.setText(GUIDE_TEXTS[position]);
				// Pages are added to the container here and removed in destroyItem; the ViewPager
				// relies on both.
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// This runs only when the page changes, so the button's state on first show comes
				// from the layout.
				btnEnter.setVisibility(position == GUIDE_TEXTS.length - 1 ? View.VISIBLE : View.GONE);
			}
		});
		btnEnter.setOnClickListener(v -> {
			// The flag is cleared before navigating and finishing.
			UserCenter.shareInstance().setShowGuide(false);
			toHome();
			finish();
		});
	}
}
