/*
 * Binds a RecyclerView row with a circular avatar and a name, for a list that may mix UserInfo and
 * TeamInfo entries, in the same way as ApplyUserAdapter but with a name TextView added. The
 * ViewHolder looks up both views once per row, and onMyBindViewHolder fills them for the entry at
 * the given position.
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
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.tools.util.ImageUrlUtil;

import java.util.List;

public class ApplyUserAdapter2 extends CYJHRecyclerAdapter {

    public ApplyUserAdapter2(Context context) {
        super(context);
    }

    public ApplyUserAdapter2(Context context, List datats) {
        super(context, datats);
    }

    public ApplyUserAdapter2(Context context, List datats, IOnItemCilick itemClick, IOnItemLongCilick itemLongCilick) {
        super(context, datats, itemClick, itemLongCilick);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // The row layout must contain both iv_user_head and tv_user_name, since the ViewHolder
        // looks them up by those ids.
        return LayoutInflater.from(mContext).inflate(R.layout.item_apply_user_layout2, parent, false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder v, int position, List datas) {
        Object item = datas.get(position);
        ViewHolder viewHolder = (ViewHolder) v;//类型转换
        // Users show NickName and their avatar URL as returned, and that URL is also written to
        // the error log under the given tag. Teams show TeamName and a logo URL built by
        // ImageUrlUtil.getTeamImageUrl, with the team default drawable. Any other item type leaves
        // both views as they were.
        if (item instanceof UserInfo){
            UserInfo userInfo=(UserInfo)datas.get(position);
            String headerUrl = userInfo.getAvatarUrl();
            CLog.e("参赛名单-用户",headerUrl);
            GlideManager.glideCircle(mContext,viewHolder.ivUserHead,headerUrl,R.drawable.iv_user_default);
            viewHolder.tvUserName.setText(userInfo.NickName);
        }else if (item instanceof TeamInfo){
            TeamInfo teamInfo=(TeamInfo)datas.get(position);
            String headerUrl = ImageUrlUtil.getTeamImageUrl(teamInfo.TeamLogo);
            GlideManager.glideCircle(mContext,viewHolder.ivUserHead,headerUrl,R.drawable.iv_team_default);
            viewHolder.tvUserName.setText(teamInfo.TeamName);
        }

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivUserHead;
        TextView tvUserName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivUserHead=(ImageView) itemView.findViewById(R.id.iv_user_head);
            tvUserName=(TextView) itemView.findViewById(R.id.tv_user_name);
        }
    }


}
