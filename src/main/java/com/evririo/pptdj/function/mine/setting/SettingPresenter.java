/*
 * Presenter for the settings screen. The view hands it the current UserInfo through bindData, and
 * each click handler either opens another screen through IntentUtil or, for the notice switch,
 * sends the new choice to the server and copies it into the logged-in user's stored info.
 * subscribe and unsubscribe add it to and remove it from EventBus, so that a logout event closes
 * the settings activity and opens the login screen.
 */
package com.evririo.pptdj.function.mine.setting;

import android.content.Context;

import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.init.InitManager;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.IntentUtil;

import io.reactivex.observers.DefaultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingPresenter implements SettingContract.Presenter {

    private SettingContract.View mView;
    /**
     * Set only by bindData; personalInfoSetClick passes it on, so bindData must run before that
     * click is handled.
     */
    private UserInfo mUserInfo;

    public SettingPresenter(SettingContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void bindData(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    @Override
    public void personalInfoSetClick(Context context) {
        IntentUtil.toMineEditActivity(context,mUserInfo);
    }

    @Override
    public void addressClick(Context context) {
        // Both web targets pass a URL from InitManager through HttpUtil.getUrl and leave the last
        // two arguments empty.
        IntentUtil.toWebActivity(context, HttpUtil.getUrl(InitManager.getInstance().getUserAddressListUrl()), "", "");
    }

    @Override
    public void payPasswordClick(Context context) {
        IntentUtil.toSetPayPasswordActivity(context);
    }

    @Override
    public void modifyLoginPasswordClick(Context context) {
        IntentUtil.toModifyPasswordActivity(context);
    }

    @Override
    public void newMsgNoticeClick(Context context) {
        // The checkbox has already flipped when its click reaches here, so this is the new choice:
        // checked sends 1, unchecked sends 0.
        int setReceiveNotice = mView.getReceiveNoticeCheckBoxState() ? 1 : 0;
        try {
            HttpUtil.setMessageRemind(
                    setReceiveNotice
            ).subscribe(new DefaultObserver() {
                @Override
                public void onNext(Object o) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored flag is written right after subscribing, without waiting for the request to
        // finish. SettingView reads this stored copy to set the checkbox on the next visit.
        UserInfo userInfo = LoginManager.getInstance().getUserInfo();
        userInfo.IsReceiveNotice = setReceiveNotice;
        LoginManager.getInstance().updateUserInfo(userInfo);
    }

    @Override
    public void logoutClick(Context context) {
        LoginManager.getInstance().loginOut(context);
    }

    @Override
    public void aboutUs(Context context) {
        IntentUtil.toWebActivity(context, HttpUtil.getUrl(InitManager.getInstance().getAboutUsUrl()), "", "");
    }

    @Override
    public void subscribe() {

        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);

    }
    /**
     * Runs on the main thread because it finishes the activity, which is then still used as the
     * context for starting the login screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginout(Event.LoginOutEvent loginOutEvent) {
        mView.getActivity().finish();
        IntentUtil.toLoginActivity(mView.getActivity());
    }
}
