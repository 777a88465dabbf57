package com.Wf.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolderM extends ViewHolder {

    private boolean flag;
    private int childPosition;

    public ViewHolderM(Context context, View convertView, ViewGroup parent, int layoutId, int position, int childPosition) {
        super(context, convertView, parent, layoutId, position);
        this.childPosition = childPosition;
    }


    public boolean isFlag() {
        return flag;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int position) {
        this.childPosition = position;
    }

    /**
     * ViewHolderM访问入口
     * @param context context
     * @param convertView convertView
     * @param parent parent
     * @param layoutId layoutId
     * @param position position
     * @param flag flag
     * @return ViewHolderM
     */
    public static ViewHolderM getViewHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position,
                                            int childPosition, boolean flag) {
        // With no view to recycle, a new holder is built and given the requested flag.
        if(convertView == null){
            ViewHolderM newHolder = new ViewHolderM(context, convertView, parent, layoutId,position, childPosition);
            newHolder.flag = flag;
            return newHolder;
        }else {
            // convertView must carry a ViewHolderM tag from an earlier call. position,
            // childPosition and flag are refreshed for the new row.
            ViewHolderM holderM = (ViewHolderM) convertView.getTag();
            holderM.position = position;
            holderM.childPosition = childPosition;
            holderM.flag = flag;
            return holderM;
        }
    }


}
