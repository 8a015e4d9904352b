/*
 * Presenter for the index screen: load() requests the main-page data over HTTP, and a private
 * observer reports the outcome to the view. EventBus handlers keep the user header in step with
 * user-info, login and logout events. subscribe() must run before those events can arrive, and
 * unsubscribe() detaches them again. All view updates go through the view passed to the
 * constructor.
 */
package com.evririo.pptdj.function.indext;

import com.evririo.pptdj.bean.response.MainPageV120.MainPageV120Response;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.menum.ELoginStaute;
import com.evririo.pptdj.tools.http.HttpUtil;

import io.reactivex.observers.DefaultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexViewPresenter implements IndexViewContract.Presenter {
    private IndexViewContract.View mView;

    public IndexViewPresenter(IndexViewContract.View view) {
        mView = view;
    }

    @Override
    public void load() {

        // The catch only covers errors thrown while building or subscribing the request. Request
        // failures arrive in MainPageObserver.onError.
        try {
            HttpUtil.getMainPageV120().subscribe(new MainPageObserver());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void subscribe() {
        // EventBus throws if the same subscriber is registered twice, so this check makes a
        // repeated subscribe() harmless.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    private class MainPageObserver extends DefaultObserver<ResultInfo<MainPageV120Response>> {

        @Override
        public void onNext(ResultInfo<MainPageV120Response> resultInfo) {
            // Success and failure both stop the pull-to-refresh spinner before reporting to the
            // load helper, so the spinner stops however the request ends.
            mView.getMsrly().setRefreshing(false);
            mView.getloadviewhelper().onLoadSuccess();
            // Only the Data payload of the result wrapper reaches the view.
            mView.setdata(resultInfo.Data);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            mView.getMsrly().setRefreshing(false);
            mView.getloadviewhelper().onLoadFailed();
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * 监听是否刷新用户信息
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfoEvent(Event.UpdateUserInfoEvent updateUserInfoEvent) {
        mView.refreshUserinfo();
    }

    /**
     * 监听登录结果
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverLoginStatueEvent(Event.LoginResultEvent loginResultEvent) {
        // Failed or other login results leave the header as it is.
        if (loginResultEvent.loginStaute == ELoginStaute.E_SUCCESS) {
            mView.refreshUserinfo();
        }
    }

    // 绑定数据
    void bindData(UserInfo userInfo) {
        // A null user, as passed on logout, resets the header to an empty picture and the
        // not-logged-in label.
        if (userInfo == null) {
            mView.setUserPic("");
            mView.setUserName("未登录");
        } else {

            mView.setUserPic(userInfo.getAvatarUrl());
            mView.setUserName(userInfo.NickName);

        }
    }

    /**
     * 注销登录事件发生
     *
     * @param loginOutEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(Event.LoginOutEvent loginOutEvent) {
        bindData(null);
    }
}
