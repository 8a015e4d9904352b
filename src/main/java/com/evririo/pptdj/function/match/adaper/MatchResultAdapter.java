/*
 * Binds rank rows for a RecyclerView built on CYJHRecyclerAdapter. onCreateView inflates the
 * shared item_event_rank row, createViewHolder wraps that view in ViewHolder, and
 * onMyBindViewHolder fills the row from the list it is given. The type of each list element is
 * checked at run time, so one list can mix user and team result beans. For a user the row shows
 * the nickname and avatar; for a team it shows the team name and logo. Both kinds show a rank as
 * text and load the picture as a circle.
 */
package com.evririo.pptdj.function.match.adaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MatchResultListV140.TeamListBeanV140;
import com.evririo.pptdj.bean.response.MatchResultListV140.UserListBeanV140;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.widget.ui.adapter.CYJHRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchResultAdapter extends CYJHRecyclerAdapter {

    private List<UserListBeanV140> mUserList = new ArrayList<>();
    private List<TeamListBeanV140> mTeamList = new ArrayList<>();
    /**
     * This context is used both for inflating rows and for image loads.
     */
    private Context mContext;

    public MatchResultAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(ViewGroup viewGroup, int type) {
        // The parent is passed so that the row's XML layout params apply. attachToRoot is false
        // because the RecyclerView adds the view itself.
        return LayoutInflater.from(mContext).inflate(R.layout.item_event_rank, viewGroup, false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        // This cast holds only for holders made by createViewHolder below.
        ViewHolder holder = (ViewHolder) viewHolder;
        // The two instanceof checks are independent. An element of any other type leaves the row's
        // views exactly as they were when bound before.
        if (list.get(position) instanceof UserListBeanV140) {
            UserListBeanV140 userListBean = (UserListBeanV140) list.get(position);
            // Concatenating with "" turns the int rank into text. Passing a bare int to setText
            // would be read as a string resource id instead. Example: rank 7 becomes "7".
            holder.tvMatchRank.setText("" + userListBean.getMatchRank());
            holder.tvUserName.setText(userListBean.getNickName());
            GlideManager.glideCircle(mContext, holder.ivUserIcon, userListBean.getAvatarUrl(), R.drawable.default_iv_user);
        }
        if (list.get(position) instanceof TeamListBeanV140) {
            TeamListBeanV140 teamListBean = (TeamListBeanV140) list.get(position);
            holder.tvMatchRank.setText("" + teamListBean.getMatchRank());
            holder.tvUserName.setText(teamListBean.getTeamName());
            GlideManager.glideCircle(mContext, holder.ivUserIcon, teamListBean.getTeamLogo(), R.drawable.default_iv_user);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new ViewHolder(view);
    }

    /**
     * Holds the views of item_event_rank so each row looks them up only once. This adapter fills
     * only the rank, name and icon views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMatchRank;
        public ImageView ivUserIcon;
        public TextView tvUserName;
        public TextView tvPrizeDes;
        public ImageView ivPrizeIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMatchRank = itemView.findViewById(R.id.tv_matchrank);
            ivUserIcon = itemView.findViewById(R.id.iv_user_pic);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvPrizeDes = itemView.findViewById(R.id.tv_prize_des);
            ivPrizeIcon = itemView.findViewById(R.id.iv_prize_img);
        }
    }
}
