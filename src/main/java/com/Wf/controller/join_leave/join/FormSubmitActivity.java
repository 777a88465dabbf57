/*
 * Lists the entrant's onboarding materials on two pages, not yet done and done, and lets the user
 * pick or take an image for an item and upload it. onCreate builds the views and requests
 * getMaterial. onSuccess splits the result by status into mUndoneList and mDoneList, which the
 * page fragments read, and only then creates the pager adapter. A tap on an item's image stores
 * its row in tempPosition through imageOnClick. The camera, album or crop result then reaches
 * photoCropResult, which updates the visible fragment's row and uploads a scaled Base64 image
 * under the item's materialCode. Code 0001 items instead return from IdentificationPhotoActivity
 * with a photo string and a position.
 */
package com.Wf.controller.join_leave.join;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Wf.R;
import com.Wf.controller.claims.PhotoBaseActivity;
import com.Wf.service.IResponse;
import com.Wf.util.BitmapUtils;
import com.Wf.util.ToolUtils;
import com.solvotec.entity.join_leave.MaterialInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FormSubmitActivity extends PhotoBaseActivity implements View.OnClickListener {
    private RadioButton mRbUnDone, mRbDone;
    private ViewPager mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Row index of the item whose image is being picked. It is set by imageOnClick from the view
     * tag and read after the picker returns, both for the row update and for the upload tag.
     */
    private int tempPosition;
    /**
     * Both lists are filled in onSuccess before the adapter exists; FormSubmitFragment takes its
     * data from them, so the pages depend on getMaterial having succeeded.
     */
    public List<MaterialInfo.ReturnDataListEntity> mUndoneList;//未完成资料列表
    public List<MaterialInfo.ReturnDataListEntity> mDoneList;//已完成资料列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_submit);

        initView();
        // The progress indicator stays up until getMaterial succeeds, and the pager has no adapter
        // until then.
        showProgress();
        doTask("getMaterial", null);
    }

    private void initView() {
        setBackTitle(R.string.entry);

        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.tv_join_01).setOnClickListener(this);
        findViewById(R.id.tv_join_03).setOnClickListener(this);

        mRbUnDone = (RadioButton) findViewById(R.id.rb_un_done);
        mRbUnDone.setOnClickListener(this);
        mRbDone = (RadioButton) findViewById(R.id.rb_done);
        mRbDone.setOnClickListener(this);

        mViewPager = (ViewPager) findViewById(R.id.form_submit_view_pager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the radio buttons in step with swipes: page 0 is the undone list and page 1
            // the done list.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mRbUnDone.setChecked(true);
                        break;
                    case 1:
                        mRbDone.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // FormSubmitFragment starts IdentificationPhotoActivity with IDENTIFICATION_PHOTO_CODE. That
        // result carries a photo string and an item position instead of a camera or gallery uri.
        if (requestCode != IDENTIFICATION_PHOTO_CODE) {
            // All other request codes are camera, album or crop results, which end in
            // photoCropResult with a uri.
            Uri uri = null;
            switch (requestCode) {
                case REQUEST_CODE_CAMERA://拍照
                    if (resultCode == RESULT_OK) {
                        // photoCropResult runs only when the camera actually wrote the file at
                        // mCameraFilePath.
                        File file = new File(mCameraFilePath);
                        uri = Uri.fromFile(file);
                        if (file.exists()) {
                            photoCropResult(uri);
                        }
                    }
                    break;
                case REQUEST_CODE_ALBUM://从相册中获取图片
                    if (resultCode == RESULT_OK) {
                        uri = data != null ? data.getData() : null;
                        photoCropResult(uri);
                    }
                    break;
                case REQUEST_CODE_CROP://裁剪完成
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            uri = data.getData();
                        }
                        // uriClipImg, when set, overrides the uri taken from the returned intent.
                        if (uriClipImg != null) {
                            uri = uriClipImg;
                        }
                        photoCropResult(uri);
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_OK) {
            // The photo comes back as a string extra. A missing position yields -1, which
            // updatePhone ignores.
            String uri = data.getStringExtra("identification_photo");
            int position = data.getIntExtra("position", -1);
            // currentFragment is the page on screen, kept current by setPrimaryItem.
            mViewPagerAdapter.currentFragment.updatePhone(uri, position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_un_done:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rb_done:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_join_01:
                // Goes through the same back handling as the title's back control.
                this.backOnClick(v);
                break;
            case R.id.tv_join_03:
            case R.id.tv_next:
                presentController(JoinStateActivity.class);
                break;
        }
    }

    @Override
    public void imageOnClick(View v) {
        super.imageOnClick(v);
        // FormSubmitFragment tags each clickable image and retake button with its row position, so
        // this cast recovers the row the picked photo belongs to.
        tempPosition = (int) v.getTag();
    }

    @Override
    protected boolean isCropPhoto() {
        return false;
    }

    @Override
    protected void photoCropResult(Uri uri) {
        // The row is updated first, so the new image shows before the upload finishes. The item at
        // tempPosition then supplies materialCode and isRealObject for the upload.
        FormSubmitFragment fragment = mViewPagerAdapter.currentFragment;
        fragment.updatePhone(uri.toString(), tempPosition);
        log(uri.toString());
        MaterialInfo.ReturnDataListEntity data = fragment.mAdapter.getItem(tempPosition);
        uploadPic(uri, data.materialCode, data.isRealObject);
    }

    private void uploadPic(Uri uri, String MaterialCode, String isRealObject) {
        // Items whose isRealObject is "1" get a toast and no upload; a blank or any other value
        // proceeds.
        if (StringUtils.isNotBlank(isRealObject) && isRealObject.contentEquals("1")) {
            showToast("该条目不需要上传照片");
            return ;
        }
        HashMap<String, Object> map = new HashMap<>();
        Bitmap bitmap;
        bitmap = BitmapUtils.readBitmap(uri);
        bitmap = BitmapUtils.imageZoom(300.0, bitmap);
        String picUrl = ToolUtils.convertBitmapToString(bitmap);

        map.put("picBase64", picUrl);
        map.put("materialCode", MaterialCode);
        map.put("fileName", "jpg");
        // The row position travels as the task tag; onSuccess only logs it back.
        doTask("uploadMaterial", map, tempPosition + "");
    }

    @Override
    public void onSuccess(String taskName, IResponse result) {
        switch (taskName) {
            case "getMaterial":
                List<MaterialInfo.ReturnDataListEntity> list = ((MaterialInfo) result.resultData).returnDataList;
                //根据status分类
                mDoneList = new ArrayList<>();
                mUndoneList = new ArrayList<>();
                for (MaterialInfo.ReturnDataListEntity entity : list) {
                    // Status "1" or "3" sends an item to the undone page. Any other value,
                    // including null, sends it to the done page.
                    if ("1".equals(entity.status) || "3".equals(entity.status)) mUndoneList.add(entity);
                    else mDoneList.add(entity);
                }
                setUnDoneCount(mUndoneList.size());
                setDoneCount(mDoneList.size());
                // The adapter is created only after both lists exist, because its fragments read
                // them when their views are built.
                mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(mViewPagerAdapter);
                dismissProgress();
                break;
            case "uploadMaterial":
                log(result.reponseTag);
                showToast("照片上传成功");
                break;
            default:
                break;
        }
    }

    public void setUnDoneCount(int count) {
        // For example, 3 pending items give the un_done string followed by "(3)".
        String string = getString(R.string.un_done) + "(" + count + ")";
        mRbUnDone.setText(string);
    }

    public void setDoneCount(int count) {
        String string = getString(R.string.done) + "(" + count + ")";
        mRbDone.setText(string);
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Page on screen, updated by setPrimaryItem; photo results are applied to this fragment.
         */
        FormSubmitFragment currentFragment;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 builds the undone page and 1 the done page; the fragment reads that
            // position back from its arguments.
            return FormSubmitFragment.getInstance(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentFragment = (FormSubmitFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
