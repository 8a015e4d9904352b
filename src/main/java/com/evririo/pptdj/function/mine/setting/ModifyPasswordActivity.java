/*
 * A login-password change screen with three EditTexts and a confirm button. The button is enabled
 * only while all three fields are non-empty. initData creates a ModifyPasswordPresenter and
 * registers it on EventBus, and onDestroy unregisters it, so the presenter can finish this
 * activity when a logout event arrives while the screen is alive. A click on confirm calls the
 * presenter's confirm, which reads the fields back through the three getters and applies the
 * length and match rules itself.
 */
package com.evririo.pptdj.function.mine.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;

public class ModifyPasswordActivity extends BaseToolbarActivity implements ModifyPasswordContract.View, View.OnClickListener {

    /**
     * Created in initData, so it stays null until then; that is why onDestroy checks it before
     * unsubscribing.
     */
    ModifyPasswordPresenter mP;
    EditText mOldPasswordEdit;
    EditText mNewPasswordEdit;
    EditText mConfirmNewPasswordEdit;
    TextView mComfirm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_login_password);
    }

    @Override
    protected void initToolbarFunction() {
        ToolbarFactory.initLeftBackFinishToolbar(this, "", "修改密码");
    }

    /**
     * The base toolbar activity inflates this layout for the toolbar that initToolbarFunction sets
     * up.
     */
    @Override
    protected int getToolbarInflateLayout() {
        return R.layout.normal_toolbar_layout;
    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public void initView() {
        mOldPasswordEdit = (EditText) findViewById(R.id.old_password);
        mNewPasswordEdit = (EditText) findViewById(R.id.new_password);
        mConfirmNewPasswordEdit = (EditText) findViewById(R.id.confirm_new_password);
        mComfirm = (TextView) findViewById(R.id.confirm);
    }

    @Override
    public void initData() {
        mP = new ModifyPasswordPresenter(this);
        if (mP != null) {
            mP.subscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering from EventBus in onDestroy keeps a destroyed activity from being finished
        // through a stale subscriber.
        if (mP != null) {
            mP.unsubscribe();
        }
    }

    @Override
    public void initListener() {
        mComfirm.setOnClickListener(this);
        // All three watchers run the same check, so the button state reflects every field
        // whichever one was edited. For example, "abc" with two empty fields keeps it disabled.
        mOldPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // checkNewPwd is applied to all three fields. It only tests that a field is
                // non-empty; the length of 6 and the match rule are checked only in the presenter.
                if (checkNewPwd(mOldPasswordEdit.getText().toString()) && checkNewPwd(mNewPasswordEdit.getText().toString()) && checkNewPwd(mConfirmNewPasswordEdit.getText().toString())) {
                    mComfirm.setEnabled(true);
                } else {
                    mComfirm.setEnabled(false);
                }
            }
        });
        mNewPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (checkNewPwd(mOldPasswordEdit.getText().toString()) && checkNewPwd(mNewPasswordEdit.getText().toString()) && checkNewPwd(mConfirmNewPasswordEdit.getText().toString())) {
                    mComfirm.setEnabled(true);
                } else {
                    mComfirm.setEnabled(false);
                }
            }
        });
        mConfirmNewPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (checkNewPwd(mOldPasswordEdit.getText().toString()) && checkNewPwd(mNewPasswordEdit.getText().toString()) && checkNewPwd(mConfirmNewPasswordEdit.getText().toString())) {
                    mComfirm.setEnabled(true);
                } else {
                    mComfirm.setEnabled(false);
                }
            }
        });
    }

    /**
     * The presenter is not injected through this method; initData builds it directly.
     */
    @Override
    public void setPresenter(ModifyPasswordContract.Presenter presenter) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the confirm view has this activity as its click listener, so the id check simply
        // guards the call to mP.confirm.
        if (id == R.id.confirm) {
            mP.confirm(this);
        }
    }

    @Override
    public EditText getOldPwdEdit() {
        return this.mOldPasswordEdit;
    }

    @Override
    public EditText getNewPwdEdit() {
        return this.mNewPasswordEdit;
    }

    @Override
    public EditText getConfirmNewPwdEdit() {
        return this.mConfirmNewPasswordEdit;
    }

    /**
     * Returns the activity itself so the presenter can finish it when the logout event arrives.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Returns true for any non-empty string, including one made only of spaces.
     */
    boolean checkOldPwd(String oldPwd) {
        return oldPwd.length() > 0;
    }

    boolean checkNewPwd(String newPwd) {
        return newPwd.length() > 0;
    }
}
