/*
 * Validates the forgot-password form and sends its two network requests, reporting back through
 * the view interface. getVerifyCode asks for a code and starts LoginManager's forget countdown;
 * the ticks come back as events on the default EventBus, and onCountDown forwards them to the
 * view. modifyPwd checks the whole form, shows the wait dialog and hands off to resetPwd, whose
 * success path shows a toast, clears the tip and closes the screen. Events are only received
 * between subscribe and unsubscribe, which the activity calls in initData and onDestroy.
 */
package com.evririo.pptdj.function.login;

import android.text.TextUtils;

import com.base.connect.http.ApiThrowable;
import com.base.util.ToastUtil;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.tools.util.Util;
import com.evririo.pptdj.widget.dialog.WaitDialog;

import io.reactivex.observers.DefaultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPwdPresenter implements ForgetPwdContract.IForgetPwdPresenter {
    ForgetPwdContract.IForgetPwdActivity iForgetPwdActivity;

    public ForgetPwdPresenter(ForgetPwdContract.IForgetPwdActivity iForgetPwdActivity) {
        this.iForgetPwdActivity = iForgetPwdActivity;
    }

    @Override
    public void getVerifyCode() {
        String tel = iForgetPwdActivity.getTel();
        // An empty number, then a number Util.isMobileNO rejects, each stop the request with its
        // own tip.
        if (TextUtils.isEmpty(tel)) {
            iForgetPwdActivity.setTip("请输入手机号码");
            return;
        }
        if (!Util.isMobileNO(tel)){
            iForgetPwdActivity.setTip("请输入正确的手机号码");
            return;
        }
        try {
            WaitDialog.showDialog(iForgetPwdActivity.getActivity());
            // Passes 2 as the second argument, where the bind-phone flow passes 4 for the same
            // call.
            HttpUtil.getMobileVerifyCode(tel, 2).subscribe(new DefaultObserver() {
                @Override
                public void onNext(Object o) {
                    WaitDialog.dismissDialog();
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the send button showing.
                    LoginManager.getInstance().startForgetCountDownTimer();
                    iForgetPwdActivity.setTip(null);
                }

                @Override
                public void onError(Throwable e) {
                    WaitDialog.dismissDialog();
                    if (e instanceof ApiThrowable) {
                        ApiThrowable apiThrowable = (ApiThrowable) e;
                        // An empty server message leaves the current tip unchanged rather than
                        // hiding it.
                        if (!TextUtils.isEmpty(apiThrowable.errorMsg)) {
                            iForgetPwdActivity.setTip(apiThrowable.errorMsg);
                        }
                    } else {
                        iForgetPwdActivity.setTip("网络连接错误，请检测网络设置");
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
    public void modifyPwd() {
        try {
            // Checks run in order and stop at the first failure: number present, number format,
            // code present, password present, then password length.
            if (TextUtils.isEmpty(iForgetPwdActivity.getTel())) {
                iForgetPwdActivity.setTip("请输入手机号");
                return;
            }
            if (!Util.isMobileNO(iForgetPwdActivity.getTel())){
                iForgetPwdActivity.setTip("请输入正确的手机号码");
                return;
            }
            if (TextUtils.isEmpty(iForgetPwdActivity.getVerifyCode())) {
                iForgetPwdActivity.setTip("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(iForgetPwdActivity.getNewPwd())) {
                iForgetPwdActivity.setTip("请输入登录密码");
                return;
            }
            // Length must be 6 to 20 inclusive: 5 or 21 characters fail, while 6 and 20 pass.
            if (iForgetPwdActivity.getNewPwd().length() < 6 || iForgetPwdActivity.getNewPwd().length() > 20) {
                iForgetPwdActivity.setTip("密码长度必须为6-20个字符");
                return;
            }
            // The dialog shown here is dismissed by resetPwd's callbacks. Exceptions thrown before
            // a callback runs are only printed by the catch.
            WaitDialog.showDialog(iForgetPwdActivity.getActivity());
            resetPwd(iForgetPwdActivity.getTel(), iForgetPwdActivity.getNewPwd(), iForgetPwdActivity.getVerifyCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the reset request. Success clears the tip, shows a success toast and closes the
     * screen; failure shows the server's message or a network tip.
     */
    public void resetPwd(String mobile, String newPwd, String checkCode) {
        try {
            HttpUtil.resetPwd(mobile, newPwd, checkCode).subscribe(new DefaultObserver() {
                @Override
                public void onNext(Object o) {
                    WaitDialog.dismissDialog();
                    iForgetPwdActivity.setTip(null);
                    ToastUtil.showToast(iForgetPwdActivity.getActivity(), "修改密码成功");
                    iForgetPwdActivity.getActivity().finish();
                }

                @Override
                public void onError(Throwable e) {
                    WaitDialog.dismissDialog();
                    if (e instanceof ApiThrowable) {
                        ApiThrowable apiThrowable = (ApiThrowable) e;
                        iForgetPwdActivity.setTip(apiThrowable.errorMsg);
                    } else {
                        iForgetPwdActivity.setTip("网络连接错误，请检测网络设置");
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
     * Overloads resetPwd as an event handler: a successful ResetPwdEvent opens the login screen,
     * and a failed one shows a failure tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetPwd(Event.ResetPwdEvent resetPwdEvent) {
        if (resetPwdEvent.isSuccess) {
            IntentUtil.toLoginActivity(iForgetPwdActivity.getActivity());
        } else {
            iForgetPwdActivity.setTip("修改密码失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDown(Event.ForgetCountDownTimeEvent forgetCountDownTimeEvent) {
        iForgetPwdActivity.setTvCountDown(forgetCountDownTimeEvent.time);
    }

    @Override
    public void subscribe() {
        // Must be called once per presenter, because EventBus rejects registering the same
        // subscriber twice; the activity calls it once, from initData.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }
}
