/*
 * Drives the personal-center view. It pushes the cached logged-in user's avatar, name, ID, level,
 * level name and points into the view, and turns menu clicks into navigation to web pages or
 * activities. load fetches fresh user details from the server when logged in, stores them through
 * LoginManager and rebinds. EventBus events for login results, profile refreshes, user-info
 * updates and message badges re-run binding, loading or badge updates on the main thread. So
 * subscribe must run before those events are posted, and unsubscribe when the view goes away.
 */
package com.evririo.pptdj.function.mine;

import android.content.Context;
import android.view.View;

import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.menum.ELoginStaute;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.init.InitManager;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.update.UpdateVersionHelper;
import com.evririo.pptdj.tools.util.IntentUtil;

import io.reactivex.observers.DefaultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class MinePresenter implements MineContract.Presenter{

    private MineContract.View mView;
    /**
     * Replaced on every bindData call. It is null before the first bind or whenever LoginManager
     * has no user info, and it is passed as-is to the edit, game and team screens.
     */
    private UserInfo mUserInfo;

    public MinePresenter(MineContract.View view) {
        mView = view;
    }

    @Override
    public void subscribe() {
        // Registers the @Subscribe methods of this class; without it no login, refresh, update or
        // badge event reaches the presenter. EventBus rejects a second register of the same object
        // before unsubscribe.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接受登录状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverLoginStatueEvent(Event.LoginResultEvent loginResultEvent) {


        // Only a successful login rebinds; other login states leave the view as it was.
        if (loginResultEvent.loginStaute == ELoginStaute.E_SUCCESS) {
            bindData(LoginManager.getInstance().getUserInfo());
        }
    }
    /**
     * 刷新用户信息界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonInfoEvent(Event.RefreshPersonInfoEvent refreshPersonInfoEvent) {
        // Fetches again from the server rather than rebinding the cached copy.
        load();
    }


    @Override
    public void bindData(UserInfo userInfo) {
        // The userInfo argument is not used: data is always re-read from LoginManager, so callers
        // must update LoginManager first, as load does before calling this.
        mUserInfo = LoginManager.getInstance().getUserInfo();
        // With no user, avatar, name and ID are set to empty strings. Level, level name and points
        // are not touched and keep their previous values in the view.
        if(mUserInfo == null){
            mView.setUserPic("");
            mView.setUserName("");
            mView.setUserId("");
        }else {
            mView.setUserPic(mUserInfo.getAvatarUrl());
            mView.setUserName(mUserInfo.NickName);
            mView.setUserId(mUserInfo.UserNumber);
            mView.setUserLevel(mUserInfo.Level);
            mView.setUserLevelName(mUserInfo.LevelName);
            mView.setUserPointCount(mUserInfo.PointCount);
        }
    }

    @Override
    public void accountDetailClick(Context context) {
        // The account-detail path comes from InitManager and is resolved through HttpUtil.getUrl,
        // then opened in the web activity with both trailing string arguments empty.
        IntentUtil.toWebActivity(context, HttpUtil.getUrl(InitManager.getInstance().getAccountDetailUrl()), "", "");
    }

    @Override
    public void myOrderClick(Context context) {
        IntentUtil.toWebActivity(context, HttpUtil.getUrl(InitManager.getInstance().getMyOrderListUrl()), "", "");
    }

    @Override
    public void userInfoClick(Context context) {
        // Passes whatever bindData last stored, which may be null.
        IntentUtil.toMineEditActivity(context, mUserInfo);
    }

    @Override
    public void mineGameClick(Context context) {
        IntentUtil.toMineGameActivity(context, mUserInfo);
    }

    @Override
    public void mineTeamClick(Context context) {
        IntentUtil.toMineTeamActivity(context, mUserInfo);
    }


    @Override
    public void checkUpdateVersionClick(Context context) {
        new UpdateVersionHelper(context).checkUpdateVersionShowDialog();
    }

    @Override
    public void aboutOursClick(Context context) {
        IntentUtil.toAboutUsActivity(context);
    }

    @Override
    public void mineSettingClick(Context context) {
        IntentUtil.toSettingActivity(context);
    }

    @Override
    public void pointDesClick(Context context) {
        IntentUtil.toWebActivity(context, HttpUtil.getUrl(InitManager.getInstance().getPointIntroduceUrl()), "", "");
    }

    @Override
    public void load() {
        // Skipped when logged out, so the view keeps what bindData last showed.
        if (LoginManager.getInstance().isLogin()) {
            try {
                HttpUtil.getCurrentUserDetailInfo().subscribe(new DefaultObserver<ResultInfo<UserInfo>>() {
                    @Override
                    public void onNext(ResultInfo<UserInfo> userInfoResultInfo) {
                        UserInfo userInfo = userInfoResultInfo.Data;
                        // The response data is stored in LoginManager first, because bindData
                        // re-reads it from there instead of using its argument.
                        LoginManager.getInstance().updateUserInfo(userInfo);
                        bindData(userInfo);
                    }

                    // Errors are dropped, so the view keeps the previously bound data.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } catch (Exception e) {
                // Only exceptions thrown while building or subscribing the request land here;
                // asynchronous failures go to onError.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void myGuessList(Context context) {
        IntentUtil.toMyGuessActivity(context);
    }

    @Override
    public void myMsgList(Context context) {
        IntentUtil.toMyMsgActivity(context);
    }

    /**
     * 更新用户信息数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfoEvent(Event.UpdateUserInfoEvent updateUserInfoEvent) {
        // Rebinds from LoginManager's cached copy with no network call, unlike
        // refreshPersonInfoEvent.
        bindData(LoginManager.getInstance().getUserInfo());
    }

    /**
     * 更新是否有新的通知和消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMsgRedPoint(Event.UpdateMsgRedPointEvent updateMsgRedPointEvent) {
        // The badge shows if either notice or personal messages are flagged as new; GONE also
        // frees its layout space.
        if (LoginManager.getInstance().isHasNewNoticeMsg || LoginManager.getInstance().isHasNewPersonalMsg) {
            mView.setMsgRedPointVisibility(View.VISIBLE);
        } else {
            mView.setMsgRedPointVisibility(View.GONE);
        }
    }

}
