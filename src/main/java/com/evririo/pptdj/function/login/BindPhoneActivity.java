/*
 * Collects a phone number and a verification code to bind to an account that arrived with user
 * info and a login type, and hands both requests to BindPhonePresenter. start puts the user info
 * and login type into the Intent, onCreate reads them back, and the presenter later asks for them
 * through the view interface. Clicks go to the presenter, which replies through setTip and
 * setTvCountDown. The presenter is registered for events in initData and unregistered in
 * onDestroy.
 */
package com.evririo.pptdj.function.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.widget.activity.appcompatactivity.BaseCompatActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.UserInfo;

public class BindPhoneActivity extends BaseCompatActivity implements  BindPhoneContract.IBindPhoneActivity, View.OnClickListener {
    private UserInfo mUserInfo;
    private int mLoginType;
    EditText registEtTel;
    EditText registEtVerifyCode;
    TextView registTvSendVerifyCode;
    TextView registTvRegist;
    BindPhoneContract.IBindPhonePresenter mRegisterPresenter;
    ImageView ivBack;
    CountDownTimer countDownTimer;

    /**
     * The user info and login type go into the Intent, so a screen the system re-creates after the
     * process was killed still has them.
     */
    public static void start(Context context,UserInfo userInfo,int loginType) {
        Intent starter = new Intent(context, BindPhoneActivity.class);
        // The keys must match the ones onCreate reads: the UserInfo class name and "loginType".
        // The cast picks the Parcelable overload of putExtra.
        starter.putExtra(UserInfo.class.getName(), (Parcelable) userInfo).putExtra("loginType", loginType);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserInfo = getIntent().getParcelableExtra(UserInfo.class.getName());
        // A missing loginType extra reads as 0.
        mLoginType = getIntent().getIntExtra("loginType", 0);
        // The layout must be set before initView, since findViewById searches it, and initView
        // must run before initListener attaches listeners to the views it found.
        setContentView(R.layout.bind);
        initView();
        initListener();
        initData();
    }

    private void initData() {
        mRegisterPresenter = new BindPhonePresenter(this);
        mRegisterPresenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the presenter from the event bus so countdown events stop reaching this
        // finished screen.
        mRegisterPresenter.unsubscribe();
    }

    private void initListener() {
        registTvSendVerifyCode.setOnClickListener(this);
        registTvRegist.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    private void initView() {
        registEtTel = (EditText) findViewById(R.id.regist_et_tel);
        registEtVerifyCode = (EditText) findViewById(R.id.regist_et_verify_code);
        registTvSendVerifyCode = (TextView) findViewById(R.id.regist_tv_send_verify_code);
        registTvRegist = (TextView) findViewById(R.id.regist_tv_regist);
        ivBack = (ImageView) findViewById(R.id.iv_back);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regist_tv_send_verify_code:
                mRegisterPresenter.getVerifyCode();
                break;
            case R.id.regist_tv_regist:
                mRegisterPresenter.regist();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_go_to_login:
                finish();
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getTel() {
        return registEtTel.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return registEtVerifyCode.getText().toString();
    }

    @Override
    public void setTip(String tip) {
        // Null or empty tips are ignored, so the presenter's setTip(null) after a success shows
        // nothing.
        if (!TextUtils.isEmpty(tip)){
            ToastUtils.showLong(tip);
        }
    }

    @Override
    public UserInfo getUserinfo() {
        return mUserInfo;
    }

    @Override
    public int getLoginType() {
        return mLoginType;
    }



    @Override
    public void setTvCountDown(long time) {
        // Zero or more means a countdown is running: the button is disabled and shows the seconds
        // left, so 59 becomes "59s". A negative time restores the clickable get_code label.
        if (time >= 0) {
            registTvSendVerifyCode.setClickable(false);
            registTvSendVerifyCode.setEnabled(false);
            registTvSendVerifyCode.setText(time + "s");
        } else {
            registTvSendVerifyCode.setClickable(true);
            registTvSendVerifyCode.setEnabled(true);
            registTvSendVerifyCode.setText(R.string.get_code);
        }
    }
}
