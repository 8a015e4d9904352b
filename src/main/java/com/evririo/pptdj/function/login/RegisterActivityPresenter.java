/*
 * Drives the phone registration screen. It checks the input the view holds, requests a
 * verification code and submits the registration through HttpUtil, and reports results back as
 * tips on the view. Each request shows the WaitDialog, and both its onNext and onError paths
 * dismiss it. A successful code request starts LoginManager's registration countdown, whose
 * remaining time comes back as EventBus events that reach onCountDown only between subscribe and
 * unsubscribe. A successful registration hands the response to LoginManager as an account login
 * and closes the activity, and a success LoginResultEvent closes it as well.
 */
package com.evririo.pptdj.function.login;

import android.text.TextUtils;

import com.base.connect.http.ApiThrowable;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.menum.ELoginStaute;
import com.evririo.pptdj.menum.ELoginType;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.Util;
import com.evririo.pptdj.widget.dialog.WaitDialog;

import io.reactivex.observers.DefaultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivityPresenter implements RegisterActivityContract.Presenter {
    /**
     * Every callback below reads from this view or writes to it, including callbacks that arrive
     * after a request returns.
     */
    RegisterActivityContract.View view;

    public RegisterActivityPresenter(RegisterActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void getVerifyCode() {
        // The number is read once and captured, so the request uses the value that passed
        // validation.
        final String tel = view.getTel();
        // The empty check runs first, so an empty field gets the "enter a number" tip rather than
        // the "invalid number" one.
        if (TextUtils.isEmpty(tel)) {
            view.setTip("请输入手机号码");
            return;
        }
        if (!Util.isMobileNO(tel)) {
            view.setTip("请输入正确的手机号码");
            return;
        }
        // This catch only sees exceptions thrown while showing the dialog or building and
        // subscribing the request; failures of the request itself arrive in onError.
        try {
            WaitDialog.showDialog(view.getActivity());
            HttpUtil.getMobileVerifyCode(tel, 1).subscribe(new DefaultObserver() {
                @Override
                public void onNext(Object o) {
                    // Clearing the tip removes any earlier validation or server message. The
                    // countdown timer started next posts RegCountDownTimeEvent values, which
                    // onCountDown shows.
                    RegisterActivityPresenter.this.view.setTip(null);
                    WaitDialog.dismissDialog();
                    LoginManager.getInstance().startRegCountDownTimer();
                }

                @Override
                public void onError(Throwable e) {
                    WaitDialog.dismissDialog();
                    // A server rejection carries its own text in ApiThrowable.errorMsg; any other
                    // throwable is shown as a network error.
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
    public void regist() {
        if (TextUtils.isEmpty(view.getTel())) {
            view.setTip("请输入手机号码");
            return;
        } else if (!Util.isMobileNO(view.getTel())) {
            view.setTip("请输入正确的手机号码");
            return;
        } else if (TextUtils.isEmpty(view.getVerifyCode())) {
            view.setTip("请输入手机验证码");
            return;
        } else if (TextUtils.isEmpty(view.getPwd())) {
            view.setTip("请输入密码");
            return;
        } else if (view.getPwd().length() < 6 || view.getPwd().length() > 20) {
            view.setTip("密码长度必须为6-20个字符");
            return;
        }
        completeRegister(view.getTel(), view.getPwd(), view.getVerifyCode(), 1);

    }

    @Override
    public void subscribe() {
        // This registration must happen before onCountDown and loginResultEvent can receive
        // anything, and unsubscribe must undo it so the bus stops holding this presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);

    }

    /**
     * The method is public and skips regist's checks, so a direct caller must pass values that are
     * already validated. The wait dialog stays up until onNext or onError.
     */
    public void completeRegister(final String tel, String pwd, String vfCode, int type) {
        try {
            WaitDialog.showDialog(view.getActivity());
            HttpUtil.register(tel, pwd, vfCode, type).subscribe(new DefaultObserver() {
                @Override
                public void onError(Throwable e) {
                    WaitDialog.dismissDialog();
                    e.printStackTrace();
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

                @Override
                public void onNext(Object o) {
                    WaitDialog.dismissDialog();
                    view.setTip(null);
                    // The raw response object goes to LoginManager as an account-type login before
                    // the screen closes.
                    LoginManager.getInstance().loginSuccess(o, ELoginType.E_ACCOUNT);
                    RegisterActivityPresenter.this.view.getActivity().finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * With ThreadMode.MAIN the event is delivered on the main thread, so the view can be updated
     * directly whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDown(Event.RegCountDownTimeEvent countEvent) {
        view.setTvCountDown(countEvent.time);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginResultEvent(Event.LoginResultEvent resultEvent) {
        // Only a success closes the screen; failed and cancelled results leave it open.
        if (resultEvent.loginStaute == ELoginStaute.E_SUCCESS) {
            view.getActivity().finish();
        } else if (resultEvent.loginStaute == ELoginStaute.E_FAILD) {

        } else if (resultEvent.loginStaute == ELoginStaute.E_CANCEL) {

        }
    }
}
