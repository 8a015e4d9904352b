/*
 * Checks the payment-password input and sends it to the server. On success it marks the cached
 * user as having a payment password and tells the view to show its success layout. It keeps no
 * state besides the view reference, so subscribe and unsubscribe have nothing to do.
 */
package com.evririo.pptdj.function.mine.setting;

import android.content.Context;

import com.base.connect.http.ApiThrowable;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.ToastUtil;

import io.reactivex.observers.DefaultObserver;

public class SetPayPasswordPresenter implements SetPayPasswordContract.Presenter {

    private SetPayPasswordContract.View mView;

    public SetPayPasswordPresenter(SetPayPasswordContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void confirm(final Context context) {
        String oldPwd = mView.getOldPassword();
        String newPwd = mView.getNewPassword();
        String confirmNewPwd = mView.getConfirmNewPassword();

        // Both new entries must have at least 6 characters, so "12345" gives the length toast. The
        // old password is not checked locally at all.
        if (newPwd.length() < 6 || confirmNewPwd.length() < 6) {
            ToastUtil.showToast(context, "密码长度必须为6个字符");
        } else if (!newPwd.equals(confirmNewPwd)) {
            ToastUtil.showToast(context, "两次密码输入的不一致");
        } else {
            //请求网络修改支付密码
            try {
                HttpUtil.updatePayPassword(oldPwd, newPwd)
                        .subscribe(new DefaultObserver() {
                            @Override
                            public void onNext(Object o) {
                                // Saving IsSetPayPassword as 1 makes the next opening of the
                                // screen show the old-password row.
                                UserInfo info = LoginManager.getInstance().getUserInfo();
                                info.IsSetPayPassword = 1;
                                LoginManager.getInstance().updateUserInfo(info);
                                ToastUtil.showToast(context, "修改成功");
                                mView.setSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An ApiThrowable shows the server's message; any other error
                                // shows a generic network text.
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
}
