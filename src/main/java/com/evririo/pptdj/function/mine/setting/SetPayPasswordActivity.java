/*
 * Sets up or changes the payment password using three PayPsdInputView fields. The old-password row
 * is hidden when the logged-in user's IsSetPayPassword is not 1, so a first-time setup asks only
 * for the new password twice. The OK button forwards to SetPayPasswordPresenter.confirm, which
 * pulls the three strings through the getters. On success, the presenter calls setSuccess, which
 * swaps the form for the success layout while the activity stays open.
 */
package com.evririo.pptdj.function.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;
import com.evririo.pptdj.widget.ui.PayPsdInputView;

/**
 * Describe： 设置支付密码页面
 */
public class SetPayPasswordActivity extends BaseToolbarActivity implements SetPayPasswordContract.View, View.OnClickListener {

    private LinearLayout mSetLayout;
    private RelativeLayout mSetSuccessLayout;
    /**
     * Built in initData. Its subscribe and unsubscribe are never called here.
     */
    SetPayPasswordContract.Presenter mP;

    private TextView mTvOldPassword;
    private TextView mTvNewPassword;
    private TextView mTvConfirmNewPasswrod;
    private PayPsdInputView mPayInputOldPassword;
    private PayPsdInputView mPayInputNewPassword;
    private PayPsdInputView mPayInputConfirmNewPasswrod;


    private TextView mBtnOK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_password_set);
    }

    @Override
    protected void initToolbarFunction() {
        ToolbarFactory.initLeftBackFinishToolbar(this, "", "支付密码");
    }

    @Override
    protected int getToolbarInflateLayout() {
        return R.layout.normal_toolbar_layout;
    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public void initView() {
        mTvOldPassword = (TextView) findViewById(R.id.old_password_textview);
        mTvNewPassword = (TextView) findViewById(R.id.new_password_textview);
        mTvConfirmNewPasswrod = (TextView) findViewById(R.id.confirm_new_password_textview);
        mPayInputOldPassword = (PayPsdInputView) findViewById(R.id.old_password_edit);
        mPayInputNewPassword = (PayPsdInputView) findViewById(R.id.new_password_edit);
        mPayInputConfirmNewPasswrod = (PayPsdInputView) findViewById(R.id.confirm_new_password_edit);
        mBtnOK = (TextView) findViewById(R.id.btn_ok);
        mSetSuccessLayout = (RelativeLayout) findViewById(R.id.set_success);
        mSetLayout = (LinearLayout) findViewById(R.id.set_layout);

        // Hiding only affects display. getOldPassword still reads the hidden field, and its value
        // is passed to the server.
        if (LoginManager.getInstance().getUserInfo().IsSetPayPassword != 1) {
            //没有设置过支付密码则隐藏原来的支付密码显示
            mTvOldPassword.setVisibility(View.GONE);
            mPayInputOldPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        mP = new SetPayPasswordPresenter(this);
    }

    @Override
    public void initListener() {
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The click is matched against the button's runtime id rather than a resource constant.
        if (id == mBtnOK.getId()) {
            mP.confirm(this);
        }
    }

    @Override
    public void setPresenter(SetPayPasswordContract.Presenter presenter) {

    }

    @Override
    public String getOldPassword() {
        // Each getter returns the PayPsdInputView's current password string, read fresh at the
        // time of the call.
        return mPayInputOldPassword.getPasswordString();
    }

    @Override
    public String getNewPassword() {
        return mPayInputNewPassword.getPasswordString();
    }

    @Override
    public String getConfirmNewPassword() {
        return mPayInputConfirmNewPasswrod.getPasswordString();
    }

    @Override
    public void setSuccess() {
        // The two layouts are swapped instead of finishing the activity, so the user sees a
        // confirmation and leaves through the toolbar back action or close.
        mSetLayout.setVisibility(View.GONE);
        mSetSuccessLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void close() {
        finish();
    }
}
