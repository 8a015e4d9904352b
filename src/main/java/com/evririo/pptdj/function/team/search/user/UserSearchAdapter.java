/*
 * Binds each UserInfo row of the search results to a row showing avatar, nickname, ID text and an
 * action button. The button's label, look and click handling depend on the user's IsJoinTeam value
 * and the local isSendInvited flag. createViewHolder looks up the row's views once and caches them
 * in SearchViewHolder, and onMyBindViewHolder fills them per position from the base class's mData.
 * Invite taps go to the UserSearchListPresenter given at construction, which sends the request,
 * sets isSendInvited and refreshes the list.
 */
package com.evririo.pptdj.function.team.search.user;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.widget.ui.adapter.CYJHRecyclerAdapter;

import java.util.List;

public class UserSearchAdapter extends CYJHRecyclerAdapter {
    /**
     * Receives invite taps as the position bound for that row.
     */
    private UserSearchListPresenter mP;
    public UserSearchAdapter(Context context, UserSearchListPresenter mP) {
        super(context);
        this.mP = mP;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.adapter_user_search_item_layout, parent, false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, List datas) {
        // Unchecked cast, so mData must hold only UserInfo objects.
        UserInfo info  = (UserInfo) mData.get(position);
        SearchViewHolder holder = (SearchViewHolder) viewHolder;

        String avatarUrl = info.getAvatarUrl();
        GlideManager.glideCircle(mContext, holder.ivPic , avatarUrl, R.drawable.default_iv_user);
        holder.tvName.setText(info.NickName);
        // Example: a UserNumber of 10086 is shown as "ID: 10086".
        holder.tvUserNum.setText("ID: "+ info.UserNumber);
        if (info.IsJoinTeam == 0) {
            // For IsJoinTeam 0, the isSendInvited flag decides between the disabled invited label
            // and an active invite button; the presenter sets it after a successful invite.
            if (info.isSendInvited) {
                holder.tvJoinBtn.setText("已邀请");
                holder.tvJoinBtn.setBackgroundResource(R.drawable.bg_btn_apply);
                holder.tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvJoinBtn.setEnabled(false);
                // Also drops any invite listener left on a recycled view from another position.
                holder.tvJoinBtn.setOnClickListener(null);
            }else {
                holder.tvJoinBtn.setText("邀请");
                holder.tvJoinBtn.setBackgroundResource(R.drawable.bg_btn_apply);
                holder.tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvJoinBtn.setEnabled(true);
                holder.tvJoinBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured at bind time, and the presenter uses it to
                        // index its own list.
                        mP.onInviteClick(position);
                    }
                });
            }
        }else if (info.IsJoinTeam == 2) {
            holder.tvJoinBtn.setText("已邀请");
            holder.tvJoinBtn.setBackgroundResource(R.drawable.bg_btn_apply);
            holder.tvJoinBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvJoinBtn.setEnabled(false);
            holder.tvJoinBtn.setOnClickListener(null);
        } else if (info.IsJoinTeam == 1) {
            holder.tvJoinBtn.setText("已加入");
            holder.tvJoinBtn.setBackground(null);
            holder.tvJoinBtn.setTextColor(Color.parseColor("#64AD3D"));
            holder.tvJoinBtn.setEnabled(false);
            holder.tvJoinBtn.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Views are found once here, so binding does not call findViewById for every row.
        SearchViewHolder holder = new SearchViewHolder(view);
        holder.ivPic = view.findViewById(R.id.team_search_item_pic);
        holder.tvName = view.findViewById(R.id.team_search_item_name);
        holder.tvUserNum = view.findViewById(R.id.team_search_item_num);
        holder.tvJoinBtn = view.findViewById(R.id.team_search_item_join_btn);
        return holder;
    }


    /**
     * The fields are filled by createViewHolder, not by the constructor.
     */
    private class SearchViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPic;
        public TextView tvName;
        public TextView tvUserNum;
        public TextView tvJoinBtn;

        public SearchViewHolder(View itemView) {
            super(itemView);
        }
    }
}
