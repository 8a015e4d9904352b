/*
 * Presenter for the team screen that keeps the user passed to bindData and pushes its avatar URL,
 * nickname and user number into the view. It needs nothing from subscribe or unsubscribe.
 */
package com.evririo.pptdj.function.team;

import com.evririo.pptdj.bean.response.UserInfo;

public class TeamPresenter implements TeamContract.Presenter {
    private TeamContract.View mView;
    private UserInfo mUserInfo;

    public TeamPresenter(TeamContract.View view) {
        this.mView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void bindData(UserInfo userInfo) {
        mUserInfo = userInfo;
        // userInfo must be non-null, and the view's widgets must already exist, because all three
        // setters write to them straight away.
        mView.setUserPic(mUserInfo.getAvatarUrl());
        mView.setUserName(mUserInfo.NickName);
        mView.setUserId(mUserInfo.UserNumber);

    }

    @Override
    public void userInfoClick() {

    }

    @Override
    public void mineGameClick() {

    }

    @Override
    public void mineTeamClick() {

    }

    @Override
    public void checkUpdateVersionClick() {

    }

    @Override
    public void aboutOursClick() {

    }
}
