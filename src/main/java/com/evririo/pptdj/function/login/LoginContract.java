/*
 * Declares both sides of the login screen: the actions the presenter offers, and the widgets and
 * activity it reads and writes. LoginActivity and LoginPresenter implement these two sides.
 */
package com.evririo.pptdj.function.login;

import android.app.Activity;
import android.widget.TextView;

import com.base.widget.base.IBasePresenter;

public class LoginContract {

    public interface ILoginPresenter extends IBasePresenter {
        void doLogin();

        /**
         * loginType must be LoginPresenter.LOGIN_TYPE_WEIXIN or LOGIN_TYPE_QQ; any other value
         * does nothing.
         */
        void doThirdLogin(int loginType);

        void toRegisterActivity();

        void toForgetPwdActivity();

        void toUserAgreementActivity();
    }

    public interface ILoginActivity {
        TextView getTvErrTip();

        TextView getEtTel();

        TextView getEtPwd();

        Activity getActivity();
    }
}
