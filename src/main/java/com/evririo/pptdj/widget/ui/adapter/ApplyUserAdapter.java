/*
 * Binds a RecyclerView row that shows only a circular avatar, for a list that may mix UserInfo and
 * TeamInfo entries. onCreateView inflates the row layout, createViewHolder wraps a row in a
 * ViewHolder holding the avatar ImageView, and onMyBindViewHolder loads the picture for the entry
 * at the given position.
 */
package com.evririo.pptdj.widget.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.util.ImageUrlUtil;

import java.util.List;

public class ApplyUserAdapter extends CYJHRecyclerAdapter {

    public ApplyUserAdapter(Context context) {
        super(context);
    }

    public ApplyUserAdapter(Context context, List datats) {
        super(context, datats);
    }

    public ApplyUserAdapter(Context context, List datats, IOnItemCilick itemClick, IOnItemLongCilick itemLongCilick) {
        super(context, datats, itemClick, itemLongCilick);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // it for RecyclerView to add.
        return LayoutInflater.from(mContext).inflate(R.layout.item_apply_user_layout, parent, false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder v, int position, List datas) {
        ViewHolder viewHolder = (ViewHolder) v;//类型转换
        Object item = datas.get(position);


        // The type is checked per item. A user loads its avatar URL as returned. A team has its
        // logo passed through ImageUrlUtil.getTeamImageUrl and falls back to the team default
        // drawable. Items of any other type leave the holder as it was.
        if (item instanceof UserInfo){
            UserInfo userInfo=(UserInfo)datas.get(position);
            String headerUrl = userInfo.getAvatarUrl();
            GlideManager.glideCircle(mContext,viewHolder.ivUserHead,headerUrl,R.drawable.iv_user_default);
        }else if (item instanceof TeamInfo){
            TeamInfo teamInfo=(TeamInfo)datas.get(position);
            String headerUrl = ImageUrlUtil.getTeamImageUrl(teamInfo.TeamLogo);
            GlideManager.glideCircle(mContext,viewHolder.ivUserHead,headerUrl,R.drawable.iv_team_default);
        }


    }

    /**
     * 定义布局初始化
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivUserHead;

        public ViewHolder(View itemView) {
            super(itemView);
            ivUserHead=(ImageView) itemView.findViewById(R.id.iv_user_head);
        }
    }


}
