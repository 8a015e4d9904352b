/*
 * Declares how the registration screen and its presenter talk. The presenter offers two user
 * actions, and the view hands over the field contents and takes back tips and countdown values.
 */
package com.evririo.pptdj.function.login;

import android.app.Activity;

import com.base.widget.base.IBasePresenter;

public class RegisterActivityContract {
    public interface Presenter extends IBasePresenter{
        void getVerifyCode();
        void regist();
    }

    public interface View{
        void starCountDown();
        /**
         * A negative time means the countdown is over, and the send-code button shows again.
         */
        void setTvCountDown(long time);
        void setTip(String tip);
        Activity getActivity();
        String getTel();
        String getVerifyCode();
        String getPwd();
    }
}
