/*
 * Asks for a new nickname in a single dialog tracked by a static field. The input is checked
 * against a rule of two to eight letters or Chinese characters, and an accepted name is passed to
 * the supplied MineEditContract.View before the dialog closes.
 */
package com.evririo.pptdj.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.util.ToastUtil;
import com.base.widget.base.dialog.BaseDialog;
import com.blankj.utilcode.util.RegexUtils;
import com.evririo.pptdj.R;
import com.evririo.pptdj.function.mine.eidt.MineEditContract;

public class ModifyNickNameDialog extends BaseDialog {

    private EditText mNickNameEdit;

    private TextView mCancel,mOk;

    /**
     * Receives the accepted nickname through UpdateNickNameEdit. Only the three-argument
     * constructor sets this field, and showDialog always uses that constructor.
     */
    private  MineEditContract.View mChangeNickName;

    Context mContex;


    private static ModifyNickNameDialog mDialog;

    public ModifyNickNameDialog(Context context) {
        super(context);
    }
    public ModifyNickNameDialog(Context context, int theme,MineEditContract.View changeNickName) {
        super(context, theme);
        mChangeNickName = changeNickName;
        mContex=context;
    }

    /**
     * Any earlier dialog is dismissed and dropped first, so only the newest one stays tracked.
     */
    public static ModifyNickNameDialog showDialog(Context context,MineEditContract.View view) {
        if (mDialog != null) {
            mDialog.dismissDialog();
            mDialog = null;
        }
        if (mDialog == null) {
            mDialog = new ModifyNickNameDialog(context, R.style.AlertDialog,view);

            mDialog.show();
        }
        return mDialog;
    }



    /**
     * 关闭对话框
     */
    public static void dismissDialog() {
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_modify_nick_name_layout);

        mCancel = (TextView) findViewById(R.id.btn_cancel);
        mOk = (TextView) findViewById(R.id.btn_ok);
        mNickNameEdit=(EditText)findViewById(R.id.edit_nick_name);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyNickNameDialog.dismissDialog();

            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onClickOk();
            }
        });
    }

    /**
     * The dialog stays open on invalid input so the user can correct it; only a valid name reaches
     * the view.
     */
    void onClickOk(){
        String nickName = mNickNameEdit.getText().toString();
        if (stringFilter(nickName)){
            mChangeNickName.UpdateNickNameEdit(nickName);
            ModifyNickNameDialog.dismissDialog();
        }else {
            ToastUtil.showToast(mContex,"请输入2-8位英文字母或汉字");
        }
    }


    public static Boolean stringFilter(String str)  {
        //只允许2-8位英文字母或汉字
        String regStr = "^[a-zA-Z\\u4e00-\\u9fa5]{2,8}(?<!_)$";
        return RegexUtils.isMatch(regStr,str);
    }
}
