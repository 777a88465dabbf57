/*
 * Full-screen image viewer. It reads a URL array and a start index from the intent. It feeds them
 * to a ViewPager whose adapter creates one PhotoView per page and loads that URL into it. It also
 * keeps a current/total label in step with the selected page. The urls field is shared by the
 * adapter and the label, so it is set before the adapter is attached.
 */
package com.Wf.controller.claims.image;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.common.photoview.PhotoView;
import com.Wf.imageloader.loader.ImageLoader;

/**
 * 图片浏览：左右滑动查看多张图片，可双指缩放。
 * extras: image_urls (String[]) 图片地址，image_index (int) 首先显示第几张。
 */
public class ImagePagerActivity extends BaseActivity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private String[] urls;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        // A missing extra becomes an empty array, so getCount and the label never see null; the
        // pager then has no pages.
        if (urls == null) {
            urls = new String[0];
        }
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);

        ViewPager pager = findView(R.id.image_pager);
        indicator = findView(R.id.image_pager_indicator);
        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        // An out-of-range start index falls back to the first page, e.g. index 5 with 3 URLs shows
        // page 1 of 3.
        if (index < 0 || index >= urls.length) {
            index = 0;
        }
        pager.setCurrentItem(index);
        // Called directly because ViewPager does not report the starting page when it equals the
        // current item, as index 0 does, which would leave the label unset.
        updateIndicator(index);
    }

    private void updateIndicator(int position) {
        // Positions are zero-based, so position 0 with 3 URLs is shown as 1 of 3.
        indicator.setText(getString(R.string.image_pager_indicator, position + 1, urls.length));
        // A single image gets no label.
        indicator.setVisibility(urls.length > 1 ? View.VISIBLE : View.GONE);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is made per page; ViewPager removes pages that are out of range
            // through destroyItem, so views are not reused.
            PhotoView photoView = new PhotoView(ImagePagerActivity.this);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageLoader.with(ImagePagerActivity.this)
                    .url(urls[position])
                    .placeHolder(R.drawable.ic_image_holder)
                    .into(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
