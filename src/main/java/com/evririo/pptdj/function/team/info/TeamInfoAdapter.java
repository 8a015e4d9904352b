/*
 * Binds team members to list rows: each item of the base adapter's mData is cast to UserInfo and
 * drawn by the nested ViewHolder. It shows a circular avatar with a default image, the nickname,
 * and a leader badge. The constructors store either a presenter or a team name.
 */
package com.evririo.pptdj.function.team.info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.widget.recyclerview.adapter.BaseRecyclerAdapter;
import com.evririo.pptdj.R;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.tools.glide.GlideManager;

import java.util.List;

public class TeamInfoAdapter extends BaseRecyclerAdapter {
    private TeamInfoPresenter mPresenter;
    private String mTeamName = "";

    public TeamInfoAdapter(Context context) {
        super(context);
    }

    public TeamInfoAdapter(Context context, TeamInfoPresenter presenter) {
        super(context);
        mPresenter = presenter;
    }

    public TeamInfoAdapter(Context context, String teamName) {
        super(context);
        mTeamName = teamName;
    }

    public void setTeamName(String teamName) {
        mTeamName = teamName;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent but not attached, leaving attachment to the
        // RecyclerView.
        return LayoutInflater.from(mContext).inflate(R.layout.team_info_list_item, parent, false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List data) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Assumes every item in mData is a UserInfo; another type would throw ClassCastException
        // here. The data parameter is not read.
        UserInfo userInfo = (UserInfo) mData.get(position);
        viewHolder.initData(userInfo);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView userPic;
        private TextView userName;
        private ImageView userRole;
        LinearLayout layoutContent;

        public ViewHolder(View itemView) {
            super(itemView);

            userPic = (ImageView) itemView.findViewById(R.id.user_pic);
            userName = (TextView) itemView.findViewById(R.id.team_user_name);
            userRole = (ImageView) itemView.findViewById(R.id.user_role);
        }

        public void initData(UserInfo userInfo) {
            try {
                String avatarUrl = userInfo.getAvatarUrl();
                // Loads with the application context rather than the row's, and uses
                // default_iv_user while loading or when no URL is available.
                GlideManager.glideCircle(LocalApplication.getInstance(), userPic, avatarUrl,
                        R.drawable.default_iv_user);
                userName.setText(userInfo.NickName);
                // Only the value 1 shows the badge; 0 or any other value hides it. The drawable is
                // set in both branches, so a recycled row always carries the leader image.
                if (userInfo.IsTeamLeader == 1) {
                    userRole.setVisibility(View.VISIBLE);
                    userRole.setBackgroundResource(R.drawable.ic_leader);
                } else {
                    userRole.setVisibility(View.GONE);
                    userRole.setBackgroundResource(R.drawable.ic_leader);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
