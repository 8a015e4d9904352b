/*
 * Binds a RecyclerView row showing a prize's picture and name. onCreateView inflates the row,
 * createViewHolder caches its ImageView and TextView, and onMyBindViewHolder copies the PrizeInfo
 * at the given position into them.
 */
package com.evririo.pptdj.widget.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.PrizeInfo;
import com.evririo.pptdj.tools.glide.GlideManager;

import java.util.List;

public class AwardAdapter extends CYJHRecyclerAdapter {

    public AwardAdapter(Context context) {
        super(context);
    }

    public AwardAdapter(Context context, List datats) {
        super(context, datats);
    }

    public AwardAdapter(Context context, List datats, IOnItemCilick itemClick, IOnItemLongCilick itemLongCilick) {
        super(context, datats, itemClick, itemLongCilick);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_award_layout, parent, false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder v, int position, List datas) {
        ViewHolder viewHolder = (ViewHolder) v;//类型转换

        // Every item in the list must be a PrizeInfo; any other type makes this cast throw
        // ClassCastException.
        PrizeInfo prizeInfo=(PrizeInfo)datas.get(position);
        viewHolder.tvAward.setText(prizeInfo.Name);
        // The picture goes through the plain glide call, not the circular one the applicant
        // adapters use, with ic_default_award as the fallback drawable.
        GlideManager.glide(mContext,viewHolder.ivAward,prizeInfo.PrizeImageUrl, R.drawable.ic_default_award);

    }

    /**
     * 定义布局初始化
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAward;
        TextView tvAward;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAward=(ImageView) itemView.findViewById(R.id.iv_award);
            tvAward=(TextView) itemView.findViewById(R.id.tv_award);

        }
    }


}
