/*
 * Declares what the bind-phone screen supplies to its presenter (activity, phone, code, user info,
 * login type) and how the presenter answers it (tips, countdown), plus the presenter's two
 * requests.
 */
package com.evririo.pptdj.function.login;

import android.app.Activity;

import com.base.widget.base.IBasePresenter;
import com.evririo.pptdj.bean.response.UserInfo;

/*
 * 绑定手机号契约类
 *
 */

public class BindPhoneContract {
    public interface IBindPhoneActivity {
        /**
         * 获取activity
         */
        Activity getActivity();

        String getTel();

        String getVerifyCode();

        void setTip(String tipInfo);

        UserInfo getUserinfo();

        int getLoginType();

        void setTvCountDown(long time);

    }

    public interface IBindPhonePresenter extends IBasePresenter {

        void regist();

        void getVerifyCode();

    }
}
