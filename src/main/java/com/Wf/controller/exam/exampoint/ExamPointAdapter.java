/*
 * Binds one exam point to a list row: name, address, phone, service time, popularity, an optional
 * remark, a distance in metres or kilometres, and a five-star rating derived from the point score.
 */
package com.Wf.controller.exam.exampoint;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.Wf.R;
import com.Wf.common.adapter.CommenAdapter;
import com.Wf.common.adapter.ViewHolder;
import com.solvotec.entity.exam.ExamPointInfo;

import java.text.DecimalFormat;
import java.util.List;

public class ExamPointAdapter extends CommenAdapter<ExamPointInfo> {

    public ExamPointAdapter(Context context, int layoutId, List<ExamPointInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ExamPointInfo item) {
        // A null item leaves the row's views as they were last bound.
        if(item==null){
            return;
        }
        holder.setText(R.id.tv_point_address, item.getAddress());
        holder.setText(R.id.tv_point_name, item.getPointName());
        holder.setText(R.id.tv_point_phone,item.getPhone());
        holder.setText(R.id.tv_point_popularity, item.getPointRateInt()+" "+mContext.getString(R.string.pe_popularity));
        holder.setText(R.id.tv_point_time, item.getServiceTime());
        // The remark and its title are shown or hidden together.
        if(!TextUtils.isEmpty(item.getRemark())){
            holder.setText(R.id.tv_remark, item.getRemark());
            holder.setVisibility(R.id.tv_remark, View.VISIBLE);
            holder.setVisibility(R.id.tv_remark_title, View.VISIBLE);
        }else {
            holder.setVisibility(R.id.tv_remark, View.GONE);
            holder.setVisibility(R.id.tv_remark_title, View.GONE);
        }
        double distance = item.getDistance();
        // Below 1000 the raw value is shown with "m". Otherwise it is divided by 1000 and shown
        // with one decimal, so 2340 becomes "2.3km".
        holder.setText(R.id.tv_distance, (distance < 1000) ? item.getDistance()+"m" : new DecimalFormat("0.0").format(distance/1000)+"km");
        ImageView star1 = (ImageView) holder.getView(R.id.iv_star_1);
        ImageView star2 = (ImageView) holder.getView(R.id.iv_star_2);
        ImageView star3 = (ImageView) holder.getView(R.id.iv_star_3);
        ImageView star4 = (ImageView) holder.getView(R.id.iv_star_4);
        ImageView star5 = (ImageView) holder.getView(R.id.iv_star_5);
        // Each star covers ten points: star n is empty up to 10(n-1), half for the next five
        // points and full above that. For example, score 23 gives full stars 1 and 2, a half star
        // 3 and empty stars 4 and 5; a score of 46 or more fills all five.
        int score =item.getPointScoreInt();
        star1.setImageResource(score<=0 ? R.drawable.ic_star_empty : (score<=5 ? R.drawable.ic_star_half : R.drawable.ic_star_full));
        star2.setImageResource(score<=10 ? R.drawable.ic_star_empty : (score<=15 ? R.drawable.ic_star_half : R.drawable.ic_star_full));
        star3.setImageResource(score<=20 ? R.drawable.ic_star_empty : (score<=25 ? R.drawable.ic_star_half : R.drawable.ic_star_full));
        star4.setImageResource(score<=30 ? R.drawable.ic_star_empty : (score<=35 ? R.drawable.ic_star_half : R.drawable.ic_star_full));
        star5.setImageResource(score<=40 ? R.drawable.ic_star_empty : (score<=45 ? R.drawable.ic_star_half : R.drawable.ic_star_full));

    }
}
