/*
 * Keeps the team set through setTeam and posts every search as a UserSearchKeyEvent on the default
 * EventBus, where UserSearchListPresenter receives it. setTeam must run first, or the event
 * carries a null team.
 */
package com.evririo.pptdj.function.team.search.user;

import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.event.Event;

import org.greenrobot.eventbus.EventBus;

public class UserSearchPresenter implements UserSearchContract.Presenter {
    private TeamInfo mTeamInfo;

    @Override
    public void setTeam(TeamInfo teamInfo) {
        mTeamInfo = teamInfo;
    }

    @Override
    public void searchKey(String nickName, String userNumber) {
        EventBus.getDefault().post(new Event.UserSearchKeyEvent(mTeamInfo, nickName, userNumber));
    }
}
