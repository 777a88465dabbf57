/*
 * Shows one activity's photos as a list. The launching Intent supplies the image entries under
 * "mImage" and a "yuming" string. initData sets the titles, shows the list and hands the entries
 * to PartyViewAdapter, which loads each image and opens the pager when one is tapped.
 */
package com.Wf.controller.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.controller.claims.image.ImagePagerActivity;
import com.Wf.controller.news.adpter.PartyViewAdapter;
import com.solvotec.entity.news.PartyPhotoInfo;

import java.util.List;

public class PartyViewImageActivity extends BaseActivity {

    private List<PartyPhotoInfo.photoListEntity.imListEntity> mData;
    private String yuming;
    private ListView mLv;
    private String[] imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partyphoto);
        // Unchecked cast of the serialized list the launcher stored under "mImage".
        mData = (List<PartyPhotoInfo.photoListEntity.imListEntity>) getIntent().getSerializableExtra("mImage");
        yuming = getIntent().getStringExtra("yuming");
        initData();
    }

    private void initData() {
        setTrackByTitle(getString(R.string.track_screen_title_activity_photos_detail));
        setBackTitle(getString(R.string.party_a4));
        mLv = (ListView) findViewById(R.id.photolv);
        // The list is shown and the no-data view hidden without checking whether any entries
        // arrived.
        findViewById(R.id.photolv).setVisibility(View.VISIBLE);
        findViewById(R.id.include_no_data).setVisibility(View.GONE);
        PartyViewAdapter adapter = new PartyViewAdapter(this, R.layout.activity_partyview, mData);
        mLv.setAdapter(adapter);
    }

    /**
     * Opens ImagePagerActivity at index position of urls, using the same "image_urls" and
     * "image_index" extras as the adapter.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
}
