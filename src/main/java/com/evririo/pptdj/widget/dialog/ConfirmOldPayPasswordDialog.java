/*
 * Shows a pay password entry dialog, and a static field keeps at most one alive at a time.
 * showDialog closes any earlier instance, creates a new one and shows it; the Type overload also
 * stores the type and forces the soft keyboard open. When the user confirms with at least six
 * characters, the password and type are sent as JSON in an EventBus event and the dialog closes.
 * Shorter input only shows a toast.
 */
package com.evririo.pptdj.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.base.widget.base.dialog.BaseDialog;
import com.google.gson.Gson;
import com.evririo.pptdj.R;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.tools.pay.bean.PointPayRequest;
import com.evririo.pptdj.tools.util.ToastUtil;
import com.evririo.pptdj.widget.ui.PayPsdInputView;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改支付密码弹出框
 */
public class ConfirmOldPayPasswordDialog extends BaseDialog {

    private Context mContext;
    public String mType;

    public PayPsdInputView mPayPsdInputView;
    private TextView mOK,mCancel;


    /**
     * Shared by the static showDialog and dismissDialog methods. It is reset to null after
     * dismissal, so a later showDialog builds a fresh dialog.
     */
    private static ConfirmOldPayPasswordDialog mDialog;

    public ConfirmOldPayPasswordDialog(Context context) {
        super(context);
    }


    public ConfirmOldPayPasswordDialog(Context context, int theme) {
        super(context, theme);
        // Only this constructor keeps the context, which the toast in the OK handler uses; both
        // showDialog overloads use this constructor.
        mContext=context;
    }

    public static ConfirmOldPayPasswordDialog showDialog(Context context) {
        if (mDialog != null) {
            mDialog.dismissDialog();
            mDialog = null;
        }
        if (mDialog == null) {
            mDialog = new ConfirmOldPayPasswordDialog(context, R.style.AlertDialog);
            mDialog.show();
        }
        return mDialog;
    }

    public static ConfirmOldPayPasswordDialog showDialog(Context context,String Type) {
        if (mDialog != null) {
            mDialog.dismissDialog();
            mDialog = null;
        }
        if (mDialog == null) {
            mDialog = new ConfirmOldPayPasswordDialog(context, R.style.AlertDialog);
            mDialog.mType=Type;
            mDialog.show();

            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Forces the soft keyboard to show right after the dialog appears, so the password can
            // be typed without first tapping the input.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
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
                mDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void show() {
        // Any exception while showing the dialog or setting up its window is printed and
        // swallowed, so the caller still gets the instance back.
        try {
            super.show();

            Window window = this.getWindow();
            // Clearing these flags makes the window focusable and able to take input method focus,
            // so the password view can receive typed characters. The soft input mode then asks for
            // the keyboard to be visible.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_confirm_old_password_layout);
        mPayPsdInputView =  (PayPsdInputView)findViewById(R.id.password);
        mOK =  (TextView)findViewById(R.id.btn_ok);
        mCancel = (TextView)findViewById(R.id.btn_cancel);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String  password =mPayPsdInputView.getPasswordString();

                    // Six characters is the minimum. For example, "12345" only shows a toast and
                    // the dialog stays open.
                    if (password.length()<6){
                        ToastUtil.showToast(mContext,"输入的密码不足6位");
                    }else {
                        PointPayRequest pointPayRequest = new PointPayRequest();
                        pointPayRequest.setPassword(password);
                        pointPayRequest.setType(mType);

                        Gson gson = new Gson();
                        String json = gson.toJson(pointPayRequest);

                        // Posts the JSON on the default EventBus under the name
                        // "PayPasswordCallBack", and the dialog is closed right after posting.
                        EventBus.getDefault().post(new Event.LoadWebFunction("PayPasswordCallBack", json));
                        ConfirmOldPayPasswordDialog.dismissDialog();
                    }


            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ConfirmOldPayPasswordDialog.dismissDialog();
            }
        });
    }
}
