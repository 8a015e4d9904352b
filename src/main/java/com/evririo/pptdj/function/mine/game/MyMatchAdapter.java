/*
 * Binds MatchInfo items to rows inflated from item_my_match. onCreateView inflates a row,
 * createViewHolder wraps it in ViewHolder to look up its child views once, and onMyBindViewHolder
 * casts the item at the position to MatchInfo and fills those views. The status badge and the
 * match type label are chosen by comparing MatchInfo codes with the values of EMatchDetailStatus
 * and EMatchType.
 */
package com.evririo.pptdj.function.mine.game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MatchInfo;
import com.evririo.pptdj.menum.EMatchDetailStatus;
import com.evririo.pptdj.menum.EMatchType;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.util.FormatUtil;
import com.evririo.pptdj.widget.ui.adapter.CYJHRecyclerAdapter;

import java.util.List;

/**
 * 我的赛事
 *
 */
public class MyMatchAdapter extends CYJHRecyclerAdapter {

    public MyMatchAdapter(Context context) {
        super(context);
    }

    public MyMatchAdapter(Context context, List datats) {
        super(context, datats);
    }

    public MyMatchAdapter(Context context, List datats, IOnItemCilick itemclick, IOnItemLongCilick itemLongCilick) {
        super(context, datats, itemclick, itemLongCilick);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent only supplies layout params and the RecyclerView adds
        // the row itself.
        return LayoutInflater.from(mContext).inflate(R.layout.item_my_match,parent,false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List datas) {
        // Every item in datas must be a MatchInfo, or this cast throws ClassCastException.
        MatchInfo info= (MatchInfo) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // Concatenation produces a String whatever Name's type is; a null Name shows as the text
        // null.
        viewHolder.tvMatchName.setText(""+info.Name);
        // Shows applied count over maximum, so 12 and 32 give 12/32.
        viewHolder.tvUserNumDes.setText(info.ApplyUserCount+"/"+info.MaxApplyCount);

        GlideManager.glideCircle(mContext,viewHolder.ivGameLogo, info.LogoUrl, R.drawable.iv_team_default);

        // Passes 6 as the corner argument; both images fall back to iv_team_default.
        GlideManager.glideCorners(mContext,viewHolder.ivBackgroudImage,info.ImageUrl,6,R.drawable.iv_team_default);

        // Only an ApplyFee of exactly +0.0 shows the free label, since Float.compare treats -0.0
        // as different; any other value, such as 5.5, shows as 5.5元.
        if(Float.compare(0.0f,info.ApplyFee)==0){
            viewHolder.tvApplyFee.setText("免费");
        }else {
            viewHolder.tvApplyFee.setText(info.ApplyFee +"元");
        }

        // 比赛状态
        if (info.MatchStatus ==EMatchDetailStatus.PUBLISHED.getValue()) {              // 已发布
            viewHolder.tvGameState.setBackgroundResource(R.drawable.ic_event_state_soon_signup);
            // Times are in seconds; multiplying by 1000L turns them into milliseconds in long
            // arithmetic, so 60 becomes 60000 without int overflow on large values. Every branch
            // writes the same time range, and only the badge drawable differs.
            viewHolder.tvTimeDes.setText(FormatUtil.dateFormat7(info.ApplyStartTime*1000L) + " - " + FormatUtil.dateFormat7(info.MatchEndTime*1000L));
        }else if (info.MatchStatus==EMatchDetailStatus.APPLY_FINISHED.getValue() || info.MatchStatus==EMatchDetailStatus.WILL_BEGIN.getValue()) {     // 报名结束
            // APPLY_FINISHED and WILL_BEGIN share one badge.
            viewHolder.tvGameState.setBackgroundResource(R.drawable.ic_event_state_soon_begain);
            viewHolder.tvTimeDes.setText(FormatUtil.dateFormat7(info.ApplyStartTime*1000L) + " - " + FormatUtil.dateFormat7(info.MatchEndTime*1000L));
        }else if (info.MatchStatus==EMatchDetailStatus.APPLYING.getValue()) {           // 报名开始
            viewHolder.tvGameState.setBackgroundResource(R.drawable.ic_event_state_signup);
            viewHolder.tvTimeDes.setText(FormatUtil.dateFormat7(info.ApplyStartTime*1000L) + " - " + FormatUtil.dateFormat7(info.MatchEndTime*1000L));
        }else if (info.MatchStatus ==EMatchDetailStatus.IS_GOING_ON.getValue()) {              // 比赛开始
            viewHolder.tvGameState.setBackgroundResource(R.drawable.ic_event_state_ing);
            viewHolder.tvTimeDes.setText(FormatUtil.dateFormat7(info.ApplyStartTime*1000L) + " - " + FormatUtil.dateFormat7(info.MatchEndTime*1000L));
        }else if (info.MatchStatus ==EMatchDetailStatus.GAME_FINISHED.getValue()){        // 比赛结束
            viewHolder.tvGameState.setBackgroundResource(R.drawable.ic_event_state_over);
            viewHolder.tvTimeDes.setText(FormatUtil.dateFormat7(info.ApplyStartTime*1000L) + " - " + FormatUtil.dateFormat7(info.MatchEndTime*1000L));
        }

        // A status that matches none of the branches above sets neither the badge nor the time, so
        // both keep what they showed when last bound. Any MatchType other than PERSONAL, including
        // unknown codes, shows the team label.
        if(info.MatchType==EMatchType.PERSONAL.getValue()){
            viewHolder.tvMatchType.setText("个人赛");
        }else {
            viewHolder.tvMatchType.setText("团队赛");
        }


    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {

        // Returns the inner ViewHolder, which onMyBindViewHolder casts back to.
        return new ViewHolder(view);
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivGameLogo,ivBackgroudImage;
        TextView tvMatchName,tvTimeDes,tvUserNumDes,tvMatchType,tvApplyFee;
        /**
         * Declared as an ImageView despite its prefix; the status is shown through its background
         * resource.
         */
        ImageView tvGameState;
        public ViewHolder(View itemView) {
            super(itemView);
            ivGameLogo= (ImageView) itemView.findViewById(R.id.item_game_logo);
            // The uncast findViewById calls rely on the generic return type to infer ImageView or
            // TextView from the field.
            ivBackgroudImage=itemView.findViewById(R.id.item_rec_act_iv);
            tvMatchName= (TextView) itemView.findViewById(R.id.item_rec_act_title);

            tvTimeDes=itemView.findViewById(R.id.item_rec_act_time);
            tvUserNumDes=itemView.findViewById(R.id.item_rec_act_people);
            tvMatchType=itemView.findViewById(R.id.item_rec_act_sort);
            tvApplyFee=itemView.findViewById(R.id.item_rec_act_jf);

            tvGameState=itemView.findViewById(R.id.item_rec_act_state);
        }
    }
}
