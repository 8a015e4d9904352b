/*
 * Shows a web page in a full-screen dialog that slides in from the bottom, tracked through one
 * static instance. showDialog dismisses any tracked instance, then builds a new one with the page
 * URL and error URL and shows it. The base dialog's hooks then size the window, bind the views,
 * create a WebPresenter and load the page into the LocalWebView. Tapping the content area, tapping
 * the close icon or pressing back all end in dismiss, which also clears the static reference so
 * the next showDialog starts fresh.
 */
package com.evririo.pptdj.function.match;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.widget.base.dialog.BaseDialog;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.WebTitleInfo;
import com.evririo.pptdj.function.web.WebPresenter;
import com.evririo.pptdj.function.web.WebToolbarContract;
import com.evririo.pptdj.local.LocalWebView;

public class AgainstInfoDialog extends BaseDialog implements WebToolbarContract.View, View.OnClickListener {
    private LocalWebView localWebView;
    
    private ImageView ivCloseDialog;
    private LinearLayout llContent;

    private String loadUrl = "";
    private String errUrl = "";
    /**
     * The tracked instance: showDialog sets it and dismiss sets it back to null.
     */
    private static AgainstInfoDialog mDialog;
    private Context context;

    WebToolbarContract.Presenter presenter;

    public AgainstInfoDialog(Context ctx) {
        super(ctx);
    }

    public AgainstInfoDialog(Context ctx, int theme) {
        super(ctx, theme);
    }

    /**
     * Replaces the tracked instance rather than reusing it, so a second call with a new URL gives
     * a new dialog. The context is stored on the instance and later cast to Activity by
     * getMyActivity, so callers pass an Activity.
     */
    public static AgainstInfoDialog showDialog(Context ctx, String url, String errurl){
        if(mDialog != null) {
            AgainstInfoDialog dialog = mDialog;
            dismissDialog();
            mDialog = null;
        }
        if(mDialog == null) {
            mDialog = new AgainstInfoDialog(ctx, R.style.DialogFullScreenTranslation);
            mDialog.context = ctx;
            mDialog.loadUrl = url;
            mDialog.errUrl = errurl;
            mDialog.show();
        }

        return mDialog;
    }
    public static void dismissDialog(){
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        // Any exception from showing the window is printed and swallowed, so showDialog still
        // returns the instance even if the window never appeared.
        try {
            super.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void initDataBeforView() {

        // Removing the decor padding and setting width and height to MATCH_PARENT makes the dialog
        // fill the screen, anchored to the bottom for the slide-in animation.
        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        win.setWindowAnimations(R.style.bottom_in_bottom_out_ani); // 添加动画
        this.setCancelable(true);

    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_against_info_layout);
        localWebView = (LocalWebView) findViewById(R.id.webview);
        ivCloseDialog = (ImageView) findViewById(R.id.iv_close_dialog);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
    }

    @Override
    public void initData() {
        // Uses the loadUrl and errUrl set by showDialog and the web view bound in initView, so
        // both must be in place before this runs.
        presenter = new WebPresenter(this);
        // 初始化配置
        presenter.initConfig();

        // 加载网页
        localWebView.init(loadUrl, errUrl, null);
    }

    @Override
    public void initListener() {

        // The whole content area closes the dialog on a tap, as the close icon does; both go
        // through onClick to dismiss.
        llContent.setOnClickListener(this);
        ivCloseDialog.setOnClickListener(this);
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Returning false leaves the event to the dialog's normal handling as well.
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void dismiss() {
        // Clearing the static field after super.dismiss lets showDialog build a new instance next
        // time and drops the reference to this dialog and its context.
        super.dismiss();
        mDialog = null;
    }

    @Override
    public Activity getMyActivity() {
        return (Activity) mDialog.context;
    }

    @Override
    public LocalWebView getLocalWebView() {
        return localWebView;
    }

    @Override
    public void setTitleAction(WebTitleInfo webTitleInfo) {
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.ll_content:
				dismiss();
				break;
			case R.id.iv_close_dialog:
				dismiss();
				break;
		}
	}
}
