/*
 * Runs the login screen and hands every tap to a LoginPresenter, which does the validation, the
 * network calls and the navigation. onCreate inflates the layout, looks up the views, makes this
 * activity the single click listener, and then creates the presenter and registers it for events.
 * onDestroy unregisters the presenter. The presenter reads the phone and password fields and
 * writes its errors through the getters this activity exposes as LoginContract.ILoginActivity.
 * onActivityResult passes each result on to QQModel.
 */
package com.evririo.pptdj.function.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.base.widget.activity.appcompatactivity.BaseCompatActivity;
import com.evririo.pptdj.R;
import com.evririo.pptdj.tools.pay.qq.QQModel;

public class LoginActivity extends BaseCompatActivity implements LoginContract.ILoginActivity, View.OnClickListener {

    EditText loginEtTel;
    EditText loginEtPwd;
    TextView loginTvLogin;
    TextView btnForgotPassword;
    TextView btnRegister;
    TextView loginTvUserAgreement;
    TextView inputWrongText;

    TextView bnWeixin;
    TextView bnQQ;
    ImageButton tvCancle;

    /**
     * Created in initData and used by onClick and onDestroy. The presenter holds this activity as
     * its view.
     */
    LoginContract.ILoginPresenter loginPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        // initView must run before initListener, because initListener dereferences the view
        // fields. initData comes last, so the presenter subscribes only once the screen is wired.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        loginEtTel = (EditText) findViewById(R.id.login_et_tel);
        loginEtPwd = (EditText) findViewById(R.id.login_et_pwd);
        loginTvLogin = (TextView) findViewById(R.id.login_tv_login);
        btnForgotPassword = (TextView) findViewById(R.id.btn_forgot_password);
        btnRegister = (TextView) findViewById(R.id.btn_register);
        loginTvUserAgreement = (TextView) findViewById(R.id.login_tv_user_agreement);
        inputWrongText = (TextView) findViewById(R.id.input_wrong_text);
        tvCancle = (ImageButton) findViewById(R.id.tv_cancel);

        bnWeixin = (TextView) findViewById(R.id.bn_weixin);
        bnQQ = (TextView) findViewById(R.id.bn_qq);
    }

    private void initListener() {
        loginTvLogin.setOnClickListener(this);
        btnForgotPassword.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        loginTvUserAgreement.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        bnWeixin.setOnClickListener(this);
        bnQQ.setOnClickListener(this);
    }

    private void initData() {
        loginPresenter = new LoginPresenter(this);
        loginPresenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the presenter from the default EventBus before teardown, so a later
        // LoginResultEvent no longer reaches it and cannot call finish on this destroyed activity.
        loginPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public TextView getTvErrTip() {
        // One label carries both the local validation prompts and the server error messages that
        // the presenter writes.
        return inputWrongText;
    }

    @Override
    public TextView getEtTel() {
        return loginEtTel;
    }

    @Override
    public TextView getEtPwd() {
        // Returns the EditText typed as TextView, as the contract requires; the presenter only
        // reads its text.
        return loginEtPwd;
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view. Each branch delegates to the presenter, except
        // cancel, which closes the screen directly.
        switch (view.getId()) {
            case R.id.login_tv_login: {//登陆
                loginPresenter.doLogin();
            }
            break;
            case R.id.btn_forgot_password: {//找回密码
                loginPresenter.toForgetPwdActivity();
            }
            break;
            case R.id.btn_register: {//注册
                loginPresenter.toRegisterActivity();
            }
            break;
            case R.id.login_tv_user_agreement: {//用户协议
                loginPresenter.toUserAgreementActivity();
            }
            break;
            case R.id.bn_weixin: {//微信登陆
                // The presenter constants pick the third-party path: 2 for the Weixin branch and 3
                // for the QQ branch of doThirdLogin.
                loginPresenter.doThirdLogin(LoginPresenter.LOGIN_TYPE_WEIXIN);
            }
            break;
            case R.id.bn_qq: {//QQ登陆
                loginPresenter.doThirdLogin(LoginPresenter.LOGIN_TYPE_QQ);
            }
            break;
            case R.id.tv_cancel: {//取消
                finish();
            }
            break;
        }
    }

    /*qq*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to QQModel, which the QQ branch of doThirdLogin starts
        // with this activity. The superclass then handles the result as usual.
        QQModel.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
