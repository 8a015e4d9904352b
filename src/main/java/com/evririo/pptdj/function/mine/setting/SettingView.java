/*
 * Activity for the settings screen, built from R.layout.set with six clickable rows and a notice
 * checkbox. initView finds the widgets and sets the checkbox from the stored user's
 * IsReceiveNotice, and initData creates a SettingPresenter with that user and registers it for
 * events. initListener routes every widget to the single onClick, which forwards each id to one
 * presenter method. The presenter reads the checkbox back through getReceiveNoticeCheckBoxState
 * and reaches this activity through getActivity.
 */
package com.evririo.pptdj.function.mine.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;

public class SettingView extends BaseToolbarActivity implements SettingContract.View, View.OnClickListener {

    LinearLayout mPersonalInfo;

    LinearLayout mReceivingAddress;

    LinearLayout mPayPassword;

    LinearLayout mModifyLoginPasswod;

    CheckBox mNewMsgNotify;

    TextView mLoginOut;

    LinearLayout mAboutUs;
    private SettingContract.Presenter mP;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set);
    }

    @Override
    protected void initToolbarFunction() {
        // Sets up the toolbar with an empty second argument and "设置" as the title text.
        ToolbarFactory.initLeftBackFinishToolbar(this, "", "设置");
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
        mPersonalInfo = findViewById(R.id.item_personal_info);
        mReceivingAddress = findViewById(R.id.receiving_address);
        mPayPassword = findViewById(R.id.pay_password);
        mModifyLoginPasswod = findViewById(R.id.modify_login_password);
        mNewMsgNotify = findViewById(R.id.new_msg_notify);
        mLoginOut = findViewById(R.id.login_out);
        mAboutUs = findViewById(R.id.aboutUs);
        // Reads the stored user directly; a value of 1 checks the box, and any other value leaves
        // it unchecked.
        mNewMsgNotify.setChecked(LoginManager.getInstance().getUserInfo().IsReceiveNotice == 1);


    }

    @Override
    public void initData() {
        // The presenter is created here rather than received through setPresenter, whose body does
        // nothing.
        mP = new SettingPresenter(this);
        mP.bindData(LoginManager.getInstance().getUserInfo());
        if (mP != null) {
            mP.subscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mP != null) {
            // Matches the registration in initData, so the presenter stops receiving logout events
            // once the activity is destroyed.
            mP.unsubscribe();
        }
    }

    @Override
    public void initListener() {
        // Uses the fields found in initView, so initView must have run first or these calls fail
        // on null.
        mPersonalInfo.setOnClickListener(this);
        mReceivingAddress.setOnClickListener(this);
        mPayPassword.setOnClickListener(this);
        mModifyLoginPasswod.setOnClickListener(this);
        mNewMsgNotify.setOnClickListener(this);
        mLoginOut.setOnClickListener(this);
        mAboutUs.setOnClickListener(this);

    }

    @Override
    public void setPresenter(SettingContract.Presenter presenter) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_personal_info:
                mP.personalInfoSetClick(SettingView.this);
                break;
            case R.id.receiving_address:
                mP.addressClick( SettingView.this);

                break;
            case R.id.pay_password:
                mP.payPasswordClick(SettingView.this);
                break;
            case R.id.modify_login_password:
                mP.modifyLoginPasswordClick(SettingView.this);
                break;
            // CompoundButton toggles itself before calling its click listener, so the presenter
            // reads the already changed state.
            case R.id.new_msg_notify:
                mP.newMsgNoticeClick(SettingView.this);
                break;
            case R.id.login_out:
                mP.logoutClick(SettingView.this);
                break;
            case R.id.aboutUs:
                mP.aboutUs(this);
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getActivity() {
        // Lets the presenter finish this activity and use it as a context.
        return this;
    }

    @Override
    public boolean getReceiveNoticeCheckBoxState() {
        return mNewMsgNotify.isChecked();
    }
}
