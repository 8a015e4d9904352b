/*
 * Binds a list of TeamInfo records to the rows of a RecyclerView. onCreateView inflates the
 * team_list_item row, createViewHolder wraps that row in the inner ViewHolder, and
 * onMyBindViewHolder takes the item at the given position from the base adapter's mData and passes
 * it to initData. The base CYJHRecyclerAdapter supplies the mContext and mData fields.
 */
package com.evririo.pptdj.function.team.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.tools.util.ImageUrlUtil;
import com.evririo.pptdj.widget.ui.adapter.CYJHRecyclerAdapter;

import java.util.List;

public class TeamMineAdapter extends CYJHRecyclerAdapter<TeamInfo, TeamMineAdapter.ViewHolder> {
    public TeamMineAdapter(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.team_list_item,parent,false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List datas) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Reads the item from mData and ignores the datas argument, so the position must be an
        // index into the base adapter's current list.
        TeamInfo teamInfo =  mData.get(position);
        viewHolder.initData(teamInfo);
    }

    @Override
    public ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView teamPic;
        private TextView teamName;
        private TextView teamId;
        public ViewHolder(View itemView) {
            super(itemView);
            teamPic = itemView.findViewById(R.id.team_pic);
            teamName = itemView.findViewById(R.id.team_name);
            teamId = itemView.findViewById(R.id.team_id);
        }

        /**
         * Turns the stored logo path into a URL with ImageUrlUtil and has GlideManager load it as
         * a circle, with iv_team_default as the default image. Any exception, such as one from a
         * null teamInfo, is printed and swallowed. Views that were already set by then keep their
         * new values, and the rest keep what a recycled holder showed before.
         */
        public void initData(TeamInfo teamInfo){
            try{
                String teamLogo = ImageUrlUtil.getTeamImageUrl(teamInfo.TeamLogo);
                CLog.e("teamLogo",teamLogo);
                GlideManager.glideCircle(LocalApplication.getInstance(),teamPic,teamLogo,R.drawable.iv_team_default);
                teamName.setText(teamInfo.TeamName);
                // String.valueOf turns the numeric team number into text, which follows the fixed
                // label prefix.
                teamId.setText("战队编号："+String.valueOf(teamInfo.TeamNumber));
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
