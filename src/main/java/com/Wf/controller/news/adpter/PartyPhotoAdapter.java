/*
 * Binds each photo album to a row showing its name and a cover image, loaded from the album's
 * yuming prefix joined to the path of the first entry in imList.
 */
package com.Wf.controller.news.adpter;

import android.content.Context;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.news.PartyPhotoInfo;

import java.util.List;

/**
 *  党建园地的listView的Adapter
 */
public class PartyPhotoAdapter extends CommenAdapter<PartyPhotoInfo.photoListEntity>{

    public PartyPhotoAdapter(Context mContext, int layoutId, List<PartyPhotoInfo.photoListEntity> pDatas) {
        super(mContext, layoutId, pDatas);
    }

    @Override
    public void convert(ViewHolder pHolder, PartyPhotoInfo.photoListEntity photo) {
        pHolder.setText(R.id.my_promise, photo.phName);
        // imList must hold at least one entry, because get(0) throws on an empty list.
        pHolder.setFrescoImageURI(R.id.iv_invoice,photo.yuming+photo.imList.get(0).image);
    }
}
