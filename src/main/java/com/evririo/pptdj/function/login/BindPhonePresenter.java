/*
 * Validates the bind-phone form and sends its two network requests, reporting back through the
 * view interface. getVerifyCode asks for a code and, on success, starts LoginManager's verify-code
 * countdown. The countdown arrives as events on the default EventBus, and onCountDown forwards
 * them to the view while subscribe has registered this presenter. regist sends the phone number,
 * the third-party ids and nickname from the view's user info, the code and the login type. On
 * success it logs in through LoginManager and closes the screen.
 */
package com.evririo.pptdj.function.login;

import android.text.TextUtils;

import com.base.connect.http.ApiThrowable;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.menum.ELoginType;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.Util;
import com.evririo.pptdj.widget.dialog.WaitDialog;

import io.reactivex.observers.DefaultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定手机号Presenter
 *
 */

public class BindPhonePresenter implements BindPhoneContract.IBindPhonePresenter {
    BindPhoneContract.IBindPhoneActivity view;

    public BindPhonePresenter(BindPhoneContract.IBindPhoneActivity view) {
        this.view = view;
    }

    @Override
    public void subscribe() {
        // The check keeps a second subscribe call from registering the same object twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void regist() {
        // Checks run in order and stop at the first failure: an empty number, then a number
        // Util.isMobileNO rejects, then an empty code. Each failure shows its own tip.
        if (TextUtils.isEmpty(view.getTel())) {
            view.setTip("请输入手机号码");
            return;
        }
        if (!Util.isMobileNO(view.getTel())){
            view.setTip("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(view.getVerifyCode())) {
            view.setTip("请输入手机验证码");
            return;
        }
        try {
            // The wait dialog is dismissed in both onNext and onError. Exceptions thrown while
            // building or subscribing to the request land in the catch below and are only printed.
            WaitDialog.showDialog(view.getActivity());
            UserInfo userInfo=view.getUserinfo();
            String code=view.getVerifyCode();
            HttpUtil.bindPhone(view.getTel(),userInfo.OpenId,userInfo.UnionId,userInfo.NickName,code,view.getLoginType())
                    .subscribe(new DefaultObserver() {
                @Override
                public void onNext(Object o) {
                    WaitDialog.dismissDialog();
                    view.setTip(null);
                    // The server response is passed as is to LoginManager, tagged as a third-party
                    // login.
                    LoginManager.getInstance().loginSuccess(o, ELoginType.E_THIRD);
                    view.getActivity().finish();
                }

                @Override
                public void onError(Throwable e) {
                    WaitDialog.dismissDialog();
                    e.printStackTrace();
                    // An ApiThrowable carries the server's message; any other error is shown as a
                    // network connection tip.
                    if (e instanceof ApiThrowable) {
                        ApiThrowable apiThrowable = (ApiThrowable) e;
                        view.setTip(apiThrowable.errorMsg);
                    } else {
                        view.setTip("网络连接错误，请检测网络设置");
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getVerifyCode() {
        String tel = view.getTel();
        if (TextUtils.isEmpty(tel)) {
            view.setTip("请输入手机号码");
            return;
        }
        if (!Util.isMobileNO(tel)){
            view.setTip("请输入正确的手机号码");
            return;
        }
        try {
            WaitDialog.showDialog(view.getActivity());
            // Requests the code with 4 as the second argument; the forgot-password flow passes 2
            // for the same call.
            HttpUtil.getMobileVerifyCode(tel, 4).subscribe(new DefaultObserver() {
                @Override
                public void onNext(Object o) {
                    view.setTip(null);
                    WaitDialog.dismissDialog();
                    LoginManager.getInstance().startVerifyCodeCountDownTimer();
                }

                @Override
                public void onError(Throwable e) {
                    WaitDialog.dismissDialog();
                    if (e instanceof ApiThrowable) {
                        ApiThrowable apiThrowable = (ApiThrowable) e;
                        view.setTip(apiThrowable.errorMsg);
                    } else {
                        view.setTip("网络连接错误，请检测网络设置");
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MAIN delivers each event on the main thread, so the view's button can be updated here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDown(Event.VerifyCodeCountDownTimeEvent verifyCodeCountDownTimeEvent) {
        view.setTvCountDown(verifyCodeCountDownTimeEvent.time);
    }

}
