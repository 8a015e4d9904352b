/*
 * Shows the forgot-password form: phone number, verification code and new password, with a
 * send-code button that a countdown label replaces while a code's timer runs. Clicks are passed to
 * ForgetPwdPresenter, which answers through setTip, shown in an inline text view, and through
 * setTvCountDown. The presenter is created and registered for events in initData and unregistered
 * in onDestroy.
 */
package com.evririo.pptdj.function.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.base.widget.activity.appcompatactivity.BaseCompatActivity;
import com.evririo.pptdj.R;
import com.evririo.pptdj.tools.login.LoginManager;

/**
 * 忘记密码页面
 *
 */

public class ForgetPwdActivity extends BaseCompatActivity implements ForgetPwdContract.IForgetPwdActivity, View.OnClickListener {
    EditText forgetpwdEtTel;
    EditText forgetpwdEtVerify;
    TextView forgetpwdTvSendVerifyCode;
    EditText forgetpwdEtNewPwd;
    TextView forgetpwdTvModify;
    TextView forgetpwdTvCountdown;
    TextView inputWrongText;
    ImageButton ivBack;
    ForgetPwdContract.IForgetPwdPresenter iForgetPwdPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and initView must run before
        // initListener attaches clicks to them.
        setContentView(R.layout.activity_forget_pwd_layout);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        forgetpwdEtTel = (EditText) findViewById(R.id.forgetpwd_et_tel);
        forgetpwdEtVerify = (EditText) findViewById(R.id.forgetpwd_et_verify);
        forgetpwdTvSendVerifyCode = (TextView) findViewById(R.id.forgetpwd_tv_send_verify_code);
        forgetpwdEtNewPwd = (EditText) findViewById(R.id.forgetpwd_et_new_pwd);
        forgetpwdTvModify = (TextView) findViewById(R.id.forgetpwd_tv_modify);
        forgetpwdTvCountdown = (TextView) findViewById(R.id.forgetpwd_tv_countdown);
        inputWrongText = (TextView) findViewById(R.id.input_wrong_text);
        ivBack = (ImageButton) findViewById(R.id.iv_back);
        // The countdown state is read from LoginManager rather than from this activity. A screen
        // opened while a code's timer is still running therefore starts with the countdown label
        // instead of the send button.
        if (LoginManager.getInstance().isForgetCountingDown()) {
            forgetpwdTvSendVerifyCode.setVisibility(View.GONE);
            forgetpwdTvCountdown.setVisibility(View.VISIBLE);
        }else {
            forgetpwdTvSendVerifyCode.setVisibility(View.VISIBLE);
            forgetpwdTvCountdown.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        forgetpwdTvSendVerifyCode.setOnClickListener(this);
        forgetpwdTvModify.setOnClickListener(this);
    }

    private void initData() {
        iForgetPwdPresenter = new ForgetPwdPresenter(this);
        iForgetPwdPresenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the presenter so countdown and reset events stop reaching this finished
        // screen.
        iForgetPwdPresenter.unsubscribe();
    }

    @Override
    public String getTel() {
        return forgetpwdEtTel.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return forgetpwdEtVerify.getText().toString();
    }

    @Override
    public void starCountDown() {
    }

    @Override
    public String getNewPwd() {
        return forgetpwdEtNewPwd.getText().toString();
    }

    @Override
    public void setTip(String tipInfo) {
        // A non-empty tip shows inline. Null or empty hides the text with INVISIBLE, which keeps
        // its space in the layout.
        if (!TextUtils.isEmpty(tipInfo)) {
            inputWrongText.setVisibility(View.VISIBLE);
            inputWrongText.setText(tipInfo);
        } else {
            inputWrongText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setTvCountDown(long time) {
        // Zero or more shows the seconds left in the countdown label, so 30 becomes "30s". A
        // negative time swaps the send button back in.
        if (time >= 0) {
            forgetpwdTvSendVerifyCode.setVisibility(View.GONE);
            forgetpwdTvCountdown.setVisibility(View.VISIBLE);
            forgetpwdTvCountdown.setText(time + "s");
        } else {
            forgetpwdTvCountdown.setVisibility(View.GONE);
            forgetpwdTvSendVerifyCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each id maps to one action; the back button closes the screen without contacting the
        // presenter.
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.forgetpwd_tv_send_verify_code:
                iForgetPwdPresenter.getVerifyCode();
                break;
            case R.id.forgetpwd_tv_modify:
                iForgetPwdPresenter.modifyPwd();
                break;
        }
    }
}
