/*
 * Binds team search results into a RecyclerView built on CYJHRecyclerAdapter: onCreateView
 * inflates the row layout, createViewHolder looks up its views into a SearchViewHolder, and
 * onMyBindViewHolder fills them from the TeamInfo at that position in mData. Each row shows the
 * logo, team name, leader nickname and member count, plus a join button. The button's text, look
 * and clickability depend on IsJoin, on whether the team is full and on isSendApply. Only an open
 * team with no application yet gets a listener, which passes the row position to the presenter's
 * onJoinClick.
 */
package com.evririo.pptdj.widget.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.function.team.search.recycler_view.TeamSearchListPresenter;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.util.ImageUrlUtil;

import java.util.List;

public class TeamSearchAdapter extends CYJHRecyclerAdapter {
    /**
     * Receives join clicks by row position.
     */
    private TeamSearchListPresenter mP;

    public TeamSearchAdapter(Context context, TeamSearchListPresenter mP) {
        super(context);

        this.mP = mP;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.adapter_team_search_item_layout, parent, false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, List datas) {
        TeamInfo info = (TeamInfo) mData.get(position);

        SearchViewHolder holder = (SearchViewHolder) viewHolder;

        String avatarUrl = ImageUrlUtil.getTeamImageUrl(info.TeamLogo);
        GlideManager.glideCircle(mContext, holder.ivPic, avatarUrl, R.drawable.iv_team_default);

        holder.tvName.setText(info.TeamName);

        holder.tvCaptainName.setText(info.LeaderUserNick);

        // Shown as members over capacity, e.g. 3 members of 5 gives "3/5".
        holder.tvTeamMemNum.setText(info.MemberCount + "/" + info.MaxMemberCount);

        /**
         *IsJoin:  0 未申请加入战队  1 已加入 2已申请未通过
         * */
        if (info.IsJoin == 1) {
            // The branches are checked in order, so a joined team shows as joined even when full,
            // and a full team shows as full even when IsJoin is 2. Every disabled branch also
            // clears the listener, so a recycled row cannot keep a previous row's click action.
            holder.tvJoinBtn.setText("已加入");
            holder.tvJoinBtn.setBackground(null);
            holder.tvJoinBtn.setTextColor(Color.parseColor("#64AD3D"));
            holder.tvJoinBtn.setEnabled(false);
            holder.tvJoinBtn.setOnClickListener(null);
        } else if (info.MemberCount >= info.MaxMemberCount) {
            holder.tvJoinBtn.setText("已满员");
            holder.tvJoinBtn.setBackground(null);
            holder.tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.blue_667496));
            holder.tvJoinBtn.setEnabled(false);
            holder.tvJoinBtn.setOnClickListener(null);
        } else if (info.IsJoin == 2) {
            holder.tvJoinBtn.setText("已申请");
            holder.tvJoinBtn.setBackgroundResource(R.drawable.bg_btn_apply);
            holder.tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvJoinBtn.setEnabled(false);
            holder.tvJoinBtn.setOnClickListener(null);
        } else if (info.IsJoin == 0) {
            // With IsJoin 0, isSendApply makes the button look and act like the IsJoin 2 state. An
            // IsJoin value outside 0 to 2 on a team that is not full matches no branch, so the
            // button keeps whatever the recycled row last showed.
            if (info.isSendApply) {
                holder.tvJoinBtn.setText("已申请");
                holder.tvJoinBtn.setBackgroundResource(R.drawable.bg_btn_apply);
                holder.tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvJoinBtn.setEnabled(false);
                holder.tvJoinBtn.setOnClickListener(null);
            } else {
                holder.tvJoinBtn.setText("申请加入");
                holder.tvJoinBtn.setBackgroundResource(R.drawable.bg_btn_apply);
                holder.tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvJoinBtn.setEnabled(true);
                holder.tvJoinBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured when the row is bound and is passed on
                        // unchanged when the button is clicked.
                        mP.onJoinClick(position);
                    }
                });
            }
        }
    }

    private class SearchViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivPic;
        public TextView tvName;
        public TextView tvCaptainName;
        public TextView tvTeamMemNum;
        public TextView tvTeamNum;
        public TextView tvJoinBtn;

        public SearchViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        SearchViewHolder holder = new SearchViewHolder(view);
        holder.ivPic = (ImageView) view.findViewById(R.id.team_search_item_pic);
        holder.tvName = (TextView) view.findViewById(R.id.team_search_item_name);
        holder.tvCaptainName = (TextView) view.findViewById(R.id.team_search_item_captain);
        holder.tvTeamMemNum = (TextView) view.findViewById(R.id.team_search_item_mem_num);
        holder.tvJoinBtn = (TextView) view.findViewById(R.id.team_search_item_join_btn);
        return holder;
    }
}
