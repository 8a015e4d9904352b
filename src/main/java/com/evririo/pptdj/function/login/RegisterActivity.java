/*
 * Runs the registration screen: phone, verification-code and password fields, a send-code button
 * that trades places with a countdown label, and a register button. Taps go to a
 * RegisterActivityPresenter. The presenter reads the fields through this activity's getters and
 * reports back through setTip and setTvCountDown. The first state of the send-code control comes
 * from LoginManager: while it reports a registration countdown in progress, the screen opens with
 * the send button hidden and the countdown label shown.
 */
package com.evririo.pptdj.function.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.local.LocalActivity;
import com.evririo.pptdj.tools.login.LoginManager;

// Inside the class body the simple name View means RegisterActivityContract.View, so android.view.View is written out in full.
public class RegisterActivity extends LocalActivity implements View.OnClickListener, RegisterActivityContract.View {

    EditText registEtTel;
    EditText registEtVerifyCode;
    TextView registTvSendVerifyCode;
    TextView registTvCountDown;
    EditText registEtPwd;
    TextView registTvRegist;
    TextView btnGoToLogin;
    TextView inputWrongText;
    ImageButton ivBack;

    /**
     * Created in initData; onClick and onDestroy assume it is set.
     */
    RegisterActivityContract.Presenter presenter;
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_layout);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        registEtTel = (EditText) findViewById(R.id.regist_et_tel);
        registEtVerifyCode = (EditText) findViewById(R.id.regist_et_verify_code);
        registTvSendVerifyCode = (TextView) findViewById(R.id.regist_tv_send_verify_code);
        registEtPwd = (EditText) findViewById(R.id.regist_et_pwd);
        registTvRegist = (TextView) findViewById(R.id.regist_tv_regist);
        btnGoToLogin = (TextView) findViewById(R.id.btn_go_to_login);
        inputWrongText = (TextView) findViewById(R.id.input_wrong_text);
        registTvCountDown = (TextView) findViewById(R.id.regist_tv_count_down);
        ivBack = (ImageButton) findViewById(R.id.iv_back);

        // Shows exactly one of the send button and the countdown label; setTvCountDown keeps the
        // same either-or rule.
        if (LoginManager.getInstance().isRegCountingDown()){
            registTvSendVerifyCode.setVisibility(android.view.View.GONE);
            registTvCountDown.setVisibility(android.view.View.VISIBLE);
        }else {
            registTvSendVerifyCode.setVisibility(android.view.View.VISIBLE);
            registTvCountDown.setVisibility(android.view.View.GONE);
        }
    }

    private void initListener() {
        registTvSendVerifyCode.setOnClickListener(this);
        registTvRegist.setOnClickListener(this);
        btnGoToLogin.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    private void initData() {
        presenter=new RegisterActivityPresenter(this);
        // Registers the presenter right after it is built. onDestroy calls the matching
        // unsubscribe.
        presenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.regist_tv_send_verify_code: {//发放验证码
                // Requesting a code and submitting the form are both delegated; this activity does
                // no validation of its own.
                presenter.getVerifyCode();
            }
            break;
            case R.id.regist_tv_regist: {//注册
                presenter.regist();
            }
            break;
            // The go-to-login link and the back button share one branch that just closes this
            // screen.
            case R.id.btn_go_to_login:
            case R.id.iv_back:
            {//返回登陆
                finish();
            }
            break;
        }
    }

    @Override
    public void starCountDown() {//开始倒计时
    }

    @Override
    public void setTvCountDown(long time) {
        // A time of 0 or more shows the countdown: 42, for example, hides the send button and
        // shows "42s". Any negative value hides the label and brings the send button back.
        if (time >= 0) {
            registTvSendVerifyCode.setVisibility(android.view.View.GONE);
            registTvCountDown.setVisibility(android.view.View.VISIBLE);
            registTvCountDown.setText(time + "s");
        } else {
            registTvCountDown.setVisibility(android.view.View.GONE);
            registTvSendVerifyCode.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getTel() {
        // Returns the field text untrimmed; checking it is left to the caller.
        return registEtTel.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return registEtVerifyCode.getText().toString();
    }

    @Override
    public String getPwd() {
        return registEtPwd.getText().toString();
    }

    @Override
    public void setTip(String tip) {
        // A null or empty tip hides the label but keeps its space (INVISIBLE). Any other text is
        // shown as it is.
        if (!TextUtils.isEmpty(tip)) {
            inputWrongText.setVisibility(android.view.View.VISIBLE);
            inputWrongText.setText(tip);
        } else {
            inputWrongText.setVisibility(android.view.View.INVISIBLE);
        }
    }
}
