/*
 * Declares what the forgot-password screen gives its presenter (phone, code, new password,
 * activity) and how the presenter answers (tips, countdown), plus the presenter's code and reset
 * requests.
 */
package com.evririo.pptdj.function.login;

import android.app.Activity;

import com.base.widget.base.IBasePresenter;

public class ForgetPwdContract {
    public interface IForgetPwdActivity {
        String getTel();

        String getVerifyCode();

        void starCountDown();

        String getNewPwd();

        void setTip(String tipInfo);

        Activity getActivity();

        void setTvCountDown(long time);
    }

    public interface IForgetPwdPresenter extends IBasePresenter {
        void getVerifyCode();

        void modifyPwd();
    }
}
