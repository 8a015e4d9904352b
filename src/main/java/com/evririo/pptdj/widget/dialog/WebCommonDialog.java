/*
 * Shows a two-button dialog whose title, body, button labels and button actions all come from a
 * WebDialogParam, and keeps one instance in a static field. Each click maps its button to an
 * action code. doOpt then either just closes the dialog, or opens the pay password screen and then
 * closes it.
 */
package com.evririo.pptdj.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.widget.base.dialog.BaseDialog;
import com.evririo.pptdj.R;
import com.evririo.pptdj.tools.util.IntentUtil;

public class WebCommonDialog extends BaseDialog implements View.OnClickListener {
    private TextView mTitle;
    private TextView mContent;
    private TextView mBtn1,mBtn2;
    WebDialogParam mDialogParam;
    Context mContext;

    /**
     * Set by showDialog, which first dismisses and drops any previous dialog. dismissDialog
     * dismisses the dialog but keeps this reference.
     */
    private static WebCommonDialog mDialog;

    /**
     * Action codes matched against the OptType values of WebDialogParam. Any other code makes a
     * click do nothing.
     */
    public static int CANCEL=0;
    public static int OK=1;
    public static int SET_PAY_PASSWORD = 2;
    public static int SET_BIND_USER_INFO = 3;
    public WebCommonDialog(Context context) {
        super(context);
    }

    public WebCommonDialog(Context context, int theme,WebDialogParam webDialogParam) {
        super(context, theme);
        mContext=context;
        try {
            mDialogParam=webDialogParam;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static WebCommonDialog showDialog(Context context,WebDialogParam webDialogParam) {
        if (mDialog != null) {
            mDialog.dismissDialog();
            mDialog = null;
        }
        if (mDialog == null) {
            mDialog = new WebCommonDialog(context, R.style.AlertDialog,webDialogParam);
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
        setContentView(R.layout.dialog_web_common);
        //只能显示两个按钮

        mTitle = (TextView) findViewById(R.id.title);
        mContent = (TextView) findViewById(R.id.content);

        mBtn1 = (TextView) findViewById(R.id.btn1);
        mBtn2 = (TextView) findViewById(R.id.btn2);

        // Clicks are wired here rather than in initListener, which is empty.
        mBtn1.setOnClickListener(this);
        mBtn2.setOnClickListener(this);

        // Without a param, the title, content and button labels stay as the layout defines them.
        if (mDialogParam!=null) {
            mTitle.setText(mDialogParam.getTitle());
            mContent.setText(mDialogParam.getContent());
            mBtn1.setText(mDialogParam.getOptText1());
            mBtn2.setText(mDialogParam.getOptText2());
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id: btn1 maps to doOpt(1) and btn2 to doOpt(2).
        int id = v.getId();

        if (id == mBtn1.getId()) {
            doOpt(1);
        }

        if (id == mBtn2.getId()) {
            doOpt(2);
        }

    }
    /**
     * optBnt 1 reads OptType1, and any other value reads OptType2; without a param both buttons
     * act as CANCEL. CANCEL, OK and SET_BIND_USER_INFO only close the dialog. SET_PAY_PASSWORD
     * opens the pay password screen first, then closes it.
     */
    void doOpt(int optBnt){
        // Example: with OptType2 set to 2, tapping btn2 opens the pay password screen with the
        // dialog's context and then closes the dialog.
        int optType =CANCEL;
        if (mDialogParam == null) {
            optType = CANCEL;
        } else if (optBnt==1) {
            optType= mDialogParam.getOptType1();
        }
        else {
            optType = mDialogParam.getOptType2();
        }

        if (optType==CANCEL||optType==OK) {
            WebCommonDialog.dismissDialog();
        }

        if (optType==SET_PAY_PASSWORD)
        {
            IntentUtil.toSetPayPasswordActivity(mContext);
            WebCommonDialog.dismissDialog();
        }
        if (optType==SET_BIND_USER_INFO)
        {
            WebCommonDialog.dismissDialog();
        }
    }
}
