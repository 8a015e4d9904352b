/*
 * ArrayAdapter that draws the individual user rows MatchResultView shows when no team results
 * exist. getView reuses recycled row views through a ViewHolder kept in the view tag. Places 1 to
 * 3 get a badge image and other ranks get their number as text, followed by the nickname, the
 * avatar or a default picture, and any prize image and name. Every bean-dependent visibility is
 * set on each call, which keeps recycled rows from showing a previous user's badge, avatar or
 * prize.
 */
package com.evririo.pptdj.function.match.adaper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MatchResultListV140.UserListBeanV140;
import com.evririo.pptdj.tools.glide.GlideManager;

import java.util.List;

public class MatchResultUserAdapter extends ArrayAdapter<UserListBeanV140> {

    public MatchResultUserAdapter(@NonNull Context context, List<UserListBeanV140> list) {
        // The layout id passed here goes unused by the getView override, which inflates
        // item_event_rank on its own.
        super(context, R.layout.item_event_rank, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        UserListBeanV140 userBean = getItem(position);

        // Only a fresh row is inflated and given a holder. A recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_event_rank, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Top three ranks are shown as a badge image, others as plain text
        switch (userBean.getMatchRank()){
            case 1:
                holder.ivMatchRank.setVisibility(View.VISIBLE);
                holder.ivMatchRank.setImageResource(R.drawable.ic_top_1);
                holder.tvMatchRank.setVisibility(View.GONE);
                break;
            case 2:
                holder.ivMatchRank.setVisibility(View.VISIBLE);
                holder.ivMatchRank.setImageResource(R.drawable.ic_top_2);
                holder.tvMatchRank.setVisibility(View.GONE);
                break;
            case 3:
                holder.ivMatchRank.setVisibility(View.VISIBLE);
                holder.ivMatchRank.setImageResource(R.drawable.ic_top_3);
                holder.tvMatchRank.setVisibility(View.GONE);
                break;
            default:
                holder.ivMatchRank.setVisibility(View.GONE);
                // The "" concatenation turns the rank into a string. A bare int would be read as a
                // resource id.
                holder.tvMatchRank.setText("" + userBean.getMatchRank());
                holder.tvMatchRank.setVisibility(View.VISIBLE);
                break;
        }
        holder.tvUserName.setText(userBean.getNickName());
        // A null avatar URL puts the default drawable in directly, which also clears any avatar
        // from a recycled row.
        if (userBean.getAvatarUrl() != null) {
            GlideManager.glideCircle(getContext(), holder.ivUserIcon, userBean.getAvatarUrl(), R.drawable.default_iv_user);
        } else {
            holder.ivUserIcon.setImageResource(R.drawable.default_iv_user);
        }
        // Prize views start hidden on each bind and are shown again only for the fields this user
        // has.
        holder.tvPrizeDes.setVisibility(View.GONE);
        holder.ivPrizeIcon.setVisibility(View.GONE);
        holder.tvPrize.setVisibility(View.GONE);
        // The image and the name are independent. A name without an image shows the description
        // and the tv_prize view but no icon.
        if(userBean.getPrize()!=null) {
            if (userBean.getPrize().getPrizeImageUrl() != null) {
                holder.ivPrizeIcon.setVisibility(View.VISIBLE);
                GlideManager.glide(getContext(), holder.ivPrizeIcon, userBean.getPrize().getPrizeImageUrl());
            }
            if (userBean.getPrize().getName() != null) {
                holder.tvPrizeDes.setVisibility(View.VISIBLE);
                holder.tvPrize.setVisibility(View.VISIBLE);
                holder.tvPrizeDes.setText(userBean.getPrize().getName());
            }
        }
        return convertView;
    }

    class ViewHolder {
        public ImageView ivMatchRank;
        public TextView tvMatchRank;
        public ImageView ivUserIcon;
        public TextView tvUserName;
        public TextView tvPrizeDes;
        public ImageView ivPrizeIcon;
        public TextView tvPrize;

        public ViewHolder(View itemView) {
            // The rank badge image is bound to the id tv_matchrank_top.
            ivMatchRank=itemView.findViewById(R.id.tv_matchrank_top);
            tvMatchRank = itemView.findViewById(R.id.tv_matchrank);
            ivUserIcon = itemView.findViewById(R.id.iv_user_pic);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvPrizeDes = itemView.findViewById(R.id.tv_prize_des);
            ivPrizeIcon = itemView.findViewById(R.id.iv_prize_img);
            tvPrize=itemView.findViewById(R.id.tv_prize);
        }
    }
}
