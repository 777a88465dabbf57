/*
 * Lists images whose addresses are a fixed upload prefix plus each entry's image path. The
 * constructor builds the full address array once. Tapping an image opens ImagePagerActivity on
 * that array, starting at the tapped row.
 */
package com.Wf.controller.news.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.Wf.controller.claims.image.ImagePagerActivity;
import com.solvotec.entity.news.PartyPhotoInfo;

import java.util.List;

public class PartyViewAdapter extends CommenAdapter<PartyPhotoInfo.photoListEntity.imListEntity> {

    private String [] imageUrls;

    public PartyViewAdapter(Context mContext, int layoutId, List<PartyPhotoInfo.photoListEntity.imListEntity> pDatas) {
        super(mContext, layoutId, pDatas);
        // Index i of imageUrls matches row i, so the row position passed on tap selects the same
        // image in the pager; the array reflects only the list given here.
        imageUrls=new String[pDatas.size()];
        for (int i = 0; i < pDatas.size(); i++) {
            imageUrls[i] = "http://files.example/upload/mobile/" + pDatas.get(i).image;
        }
    }

    @Override
    public void convert(final ViewHolder holder, PartyPhotoInfo.photoListEntity.imListEntity imListEntity) {
        // Uses the same prefix as the array, so the shown image matches the pager entry for this
        // row.
        holder.setFrescoImageURI(R.id.iv_invoice, "http://files.example/upload/mobile/" + imListEntity.image);
        holder.setOnClickListener(R.id.iv_invoice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the image is tapped, not when the row is bound.
                imageBrower(holder.getPosition(), imageUrls);
            }
        });
    }

    /**
     * Starts the pager through the adapter's context with the full address array and the starting
     * index.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }
}
