/*
 * Validates the login-password form, sends the change to the server, and logs the user out on
 * success. subscribe and unsubscribe register this object with the default EventBus. While it is
 * registered, a LoginOutEvent finishes the view's activity, and that is how the screen closes
 * after a successful change. confirm reads all three fields from the view at the moment it is
 * called.
 */
package com.evririo.pptdj.function.mine.setting;

import android.content.Context;

import com.base.connect.http.ApiThrowable;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.ToastUtil;

import io.reactivex.observers.DefaultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyPasswordPresenter implements ModifyPasswordContract.Presenter {

    private ModifyPasswordContract.View mView;


    public ModifyPasswordPresenter(ModifyPasswordContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void confirm(final Context context) {
        final String oldPassword = mView.getOldPwdEdit().getText().toString();
        final String newPassword = mView.getNewPwdEdit().getText().toString();
        final String confirmNewPassword = mView.getConfirmNewPwdEdit().getText().toString();

        // The checks run in order, and only the first failure is shown. For example, an old
        // password "12345" gives the wrong-password toast locally, without asking the server.
        if (oldPassword.length() < 6) {
            ToastUtil.showToast(context, "原密码错误");
        } else if (newPassword.length() < 6) {
            ToastUtil.showToast(context, "新密码长度不能小于6");
        } else if (!confirmNewPassword.equals(newPassword)) {
            ToastUtil.showToast(context, "两次输入的密码不一致");
        } else {
            //请求修改密码
            //操作成功之后退出登录
            try {
                HttpUtil.updatePassword(oldPassword, newPassword).subscribe(new DefaultObserver() {
                    @Override
                    public void onNext(Object o) {
                        ToastUtil.showToast(context, "修改成功");
                        // The screen is not closed here; it closes in loginout below when a
                        // LoginOutEvent is delivered.
                        LoginManager.getInstance().loginOut(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiThrowable carries the server's own message. Any other error shows
                        // a generic check-your-network text.
                        ToastUtil.showToast(context, e instanceof ApiThrowable ? ((ApiThrowable) e).errorMsg : "网络连接错误，请检测网络设置");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 操作成功后退出登录，则当前的页面也应该关闭掉
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginout(Event.LoginOutEvent event) {
        // It runs on the main thread because of ThreadMode.MAIN, and it fires only between
        // subscribe and unsubscribe.
        mView.getActivity().finish();
    }
}
