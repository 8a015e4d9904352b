/*
 * Backs an expandable list in which each group is a TeamInfo and each child is a UserInfo from
 * that team's TeamMemberList. Group rows show the team logo, name and number, and their arrow and
 * radio icons follow only the expanded state. Tapping a member row toggles that member's isCheck
 * flag and the team's chooseCount, capped at maxChooseNum, then posts a
 * TeamChooseUserChangedEvent. Selection is stored on the data objects themselves, so rebinding a
 * row and getSelectedUsers both read it back from isCheck.
 */
package com.evririo.pptdj.widget.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.ToastUtil;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.tools.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamInfosAdapter extends BaseExpandableListAdapter {

    /**
     * The same list object is read by every method here; setDatas only swaps the reference, so the
     * caller must notify the adapter for the list to redraw.
     */
    List<TeamInfo> datas = new ArrayList<>();

    public void setDatas(List<TeamInfo> datas) {
        this.datas = datas;
    }

    public List<TeamInfo> getDatas() {
        return datas;
    }

    /**
     * Per-team cap on checked members, set once by the constructor; with 0 every attempt to check
     * a member is refused, since chooseCount starts at or above 0.
     */
    private int maxChooseNum = 0;

    public TeamInfosAdapter(Context mContext,int maxChooseNum) {
        this.mContext = mContext;
        this.maxChooseNum = maxChooseNum;
    }

    Context mContext;

    @Override
    public int getGroupCount() {
        // A null list counts as no groups instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null team entry counts as having no members.
        return datas.get(groupPosition) == null ? 0 : datas.get(groupPosition).TeamMemberList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object o = null;
        try {
            // Out-of-range positions or missing data make this return null instead of throwing;
            // the stack trace is only printed.
            o = datas.get(groupPosition).TeamMemberList.get(childPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups; hasStableIds returns false,
        // so the list does not rely on them.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TeamInfo teamInfo = datas.get(groupPosition);
        GroupViewHolder groupViewHolder;
        // Inflates and looks up the views once, caches them in the view's tag, and reuses them
        // when the list hands back a recycled row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teaminfo_group_layout, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
            groupViewHolder.ivHead = (ImageView) convertView.findViewById(R.id.iv_head);
            groupViewHolder.tvUserName = (TextView) convertView.findViewById(R.id.tv_user_name);
            groupViewHolder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            groupViewHolder.tvTeamId = (TextView) convertView.findViewById(R.id.tv_team_id);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        //箭头切换
        if (isExpanded) {
            // Only isExpanded drives both icons: an expanded team shows the down arrow and a
            // checked radio, and a collapsed one shows the right arrow and an empty radio.
            groupViewHolder.ivArrow.setImageResource(R.drawable.ic_arrow_down_blue);
            //选中状态
            groupViewHolder.ivCheck.setImageResource(R.drawable.ic_radio_checked);
        } else {
            groupViewHolder.ivArrow.setImageResource(R.drawable.ic_arrow_right_blue);
            groupViewHolder.ivCheck.setImageResource(R.drawable.ic_radio_normal);
        }
        groupViewHolder.tvTeamId.setText("战队编号："+teamInfo.TeamId);
        // The stored logo value is turned into a full URL and loaded as a circle, with the default
        // user image as placeholder.
        String teamLogo = ImageUrlUtil.getTeamImageUrl(teamInfo.TeamLogo);
        GlideManager.glideCircle(mContext, groupViewHolder.ivHead, teamLogo, R.drawable.default_iv_user);
        groupViewHolder.tvUserName.setText(teamInfo.TeamName);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final TeamInfo teamInfo = datas.get(groupPosition);

        final UserInfo userInfo=teamInfo.TeamMemberList.get(childPosition);

        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teaminfo_member_layout, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.cbCheStatus = ((ImageView) convertView.findViewById(R.id.iv_check));
            childViewHolder.tvMembername = ((TextView) convertView.findViewById(R.id.tv_member_name));
            childViewHolder.tvLeaderTag = ((TextView) convertView.findViewById(R.id.tv_leader_tag));
            childViewHolder.ivHead = ((ImageView) convertView.findViewById(R.id.iv_head));
            childViewHolder.tvIsJoinAnotherMatchTag=((TextView)convertView.findViewById(R.id.tv_is_join_another_match_tag));
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        //加载头像
        String avatarUrl = userInfo.getAvatarUrl();
        GlideManager.glideCircle(mContext, childViewHolder.ivHead, avatarUrl, R.drawable.default_iv_user);

        childViewHolder.tvMembername.setText(userInfo.NickName);
        childViewHolder.tvLeaderTag.setVisibility(View.GONE);
        childViewHolder.tvIsJoinAnotherMatchTag.setVisibility(View.GONE);
        //队长
        if (userInfo.IsTeamLeader == 1) {
            childViewHolder.tvLeaderTag.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.tvLeaderTag.setVisibility(View.GONE);
        }
        //已经参加本场赛事
        if(userInfo.IsJoinOtherMatch==1){
            childViewHolder.tvIsJoinAnotherMatchTag.setVisibility(View.VISIBLE);
        }else{
            childViewHolder.tvIsJoinAnotherMatchTag.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so it closes over this row's team, member and icon,
        // not those of whatever item the recycled view showed before.
        final ImageView myCbCheStatus = childViewHolder.cbCheStatus;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking runs two guards in order: a member already in another match is refused
                // first, then the cap, e.g. with maxChooseNum 3 and chooseCount 3 the tap only
                // shows a toast and nothing changes.
                if (!userInfo.isCheck) {
                    if(userInfo.IsJoinOtherMatch==1){
                        ToastUtil.showToast(mContext, "已参加本场赛事，无法选择");
                        return;
                    }

                    if (teamInfo.chooseCount >= maxChooseNum) {
                        ToastUtil.showToast(mContext, "已达到参数队员数量要求，无法选择");
                        return;
                    }
                    userInfo.isCheck = true;
                    teamInfo.chooseCount++;
                } else {
                    userInfo.isCheck = false;
                    teamInfo.chooseCount--;
                    // setSelectedUser marks members without raising chooseCount, so unchecking
                    // such a member could otherwise push the count below zero; the clamp keeps it
                    // at 0 or above.
                    if (teamInfo.chooseCount < 0) {
                        teamInfo.chooseCount = 0;
                    }
                }
                // The icon is updated in place, so the tap redraws without a full refresh of the
                // list.
                if (userInfo.isCheck) {
                    myCbCheStatus.setImageResource(R.drawable.ic_radio_checked);
                } else {
                    myCbCheStatus.setImageResource(R.drawable.ic_radio_normal);
                }
                // The event carries no data; subscribers must read the current choice back, for
                // example through getSelectedUsers.
                EventBus.getDefault().post(new Event.TeamChooseUserChangedEvent());
            }
        });


        // Rebinding restores the icon from isCheck, so a recycled row shows this member's state
        // and not the previous one's.
        if (userInfo.isCheck) {
            childViewHolder.cbCheStatus.setImageResource(R.drawable.ic_radio_checked);
        } else {
            childViewHolder.cbCheStatus.setImageResource(R.drawable.ic_radio_normal);
        }

        CLog.e("userinfo-checkbox", "position=" + childPosition + "-->" + userInfo.isCheck);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 设置已被选择是队员为选择状态
     *
     * @param groupPosition
     */
    public void setSelectedUser(int groupPosition) {

        // Collects the group's already-checked members, finds each in that group's member list
        // with indexOf, which matches via UserInfo.equals, and sets isCheck on the match;
        // chooseCount is left unchanged. getSelectedUsers already returns an empty list for null,
        // empty or out-of-range data, so the first test alone ends those cases.
        List<UserInfo> selectedUsers = getSelectedUsers(groupPosition);
        if (selectedUsers.size() <= 0||datas==null||datas.size()==0) {
            return;
        } else {
            TeamInfo teamInfo = datas.get(groupPosition);
            List<UserInfo> teamMemberList = teamInfo.TeamMemberList;
            for (int i = 0; i < selectedUsers.size(); i++) {
                UserInfo tempUser = selectedUsers.get(i);
                int position = teamMemberList.indexOf(tempUser);
                if (position != -1) {
                    teamMemberList.get(position).isCheck=true;
                }
            }
        }
    }

    /**
     * 获取已经选择的队员
     *
     * @param groupPosition
     * @return
     */
    public List<UserInfo> getSelectedUsers(int groupPosition) {
        List<UserInfo> list = new ArrayList<>();
        // A null or empty list, or a group position past the end, gives an empty list rather than
        // an exception.
        if (datas == null || datas.size() == 0) {
            return list;
        } else if (groupPosition >= datas.size()) {
            return list;
        }
        TeamInfo teamInfo = datas.get(groupPosition);
        List<UserInfo> data = teamInfo.TeamMemberList;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            UserInfo info = data.get(i);
            // Null members are skipped, and the result keeps the member list's order.
            if (info != null && info.isCheck) {
                list.add(info);
            }
        }
        return list;
    }

    class GroupViewHolder {
        ImageView ivHead;
        TextView tvUserName;
        ImageView ivArrow;
        ImageView ivCheck;
        TextView tvTeamId;
    }

    class ChildViewHolder {
        ImageView cbCheStatus;
        TextView tvMembername;
        TextView tvLeaderTag;
        ImageView ivHead;
        TextView tvIsJoinAnotherMatchTag;
    }

}
