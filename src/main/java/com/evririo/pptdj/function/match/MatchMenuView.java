/*
 * A full-screen dialog pinned to the top that lets the user pick a match status filter. Each
 * choice is posted as a ChangMatchStatusEvent on the default EventBus, and NONE is posted when the
 * user taps around the options or presses back. One static instance is kept: showDialog dismisses
 * any open one before building a new one, and dismiss clears the static field. The status given to
 * showDialog decides which option is drawn as checked, with its icon and yellow text.
 */
package com.evririo.pptdj.function.match;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.util.ScreenUtil;
import com.base.widget.base.dialog.BaseDialog;
import com.evririo.pptdj.R;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.menum.EMatchDetailStatus;

import org.greenrobot.eventbus.EventBus;

public class MatchMenuView extends BaseDialog implements View.OnClickListener {

    /**
     * The only instance the static methods reach; showDialog sets it and the instance dismiss
     * resets it to null.
     */
    private static MatchMenuView mDialog;
    private boolean isClose;

    public MatchMenuView(Context context) {
        super(context);
    }

    public MatchMenuView(Context context, int theme) {
        super(context, theme);
    }

    /**
     * canCancel is later passed to setCancelable in initDataBeforView.
     */
    public MatchMenuView(Context context, int theme, boolean canCancel) {
        super(context, theme);
        this.canCancel = canCancel;
    }

    /**
     * Null when the dialog is built through the canCancel overload, so initData then highlights no
     * option.
     */
    private EMatchDetailStatus eMatchStatus;
    /**
     * Stays false for the one- and two-argument constructors, so dialogs built that way are not
     * cancelable.
     */
    private boolean canCancel = false;

    public static MatchMenuView showDialog(Context context, EMatchDetailStatus eMatchStatus) {

        // After this block mDialog is null, so a fresh dialog is built on every call and the old
        // one is closed first.
        if (mDialog != null) {
            mDialog.dismissDialog();
            mDialog = null;
        }
        if (mDialog == null) {
            mDialog = new MatchMenuView(context, R.style.AnimTopIn);
            mDialog.eMatchStatus = eMatchStatus;
            mDialog.show();
        }
        return mDialog;
    }

    public static MatchMenuView showDialog(Context context, boolean canCancel) {

        if (mDialog != null) {
            mDialog.dismissDialog();
            mDialog = null;
        }
        if (mDialog == null) {
            mDialog = new MatchMenuView(context, R.style.AnimTopIn, canCancel);
            mDialog.show();
        }
        return mDialog;
    }

    /**
     * Closes the current instance if there is one; any exception from dismiss is printed, not
     * thrown.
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
        // If showing throws, the exception is printed and the dialog does not appear, but mDialog
        // still refers to it.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void initDataBeforView() {
        Window win = getWindow();
        // Zero padding and a screen-sized width and height make the window cover the whole screen
        // from the top, so the layout root can catch taps around the options.
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtil.getCurrentScreenWidth(getContext());
        lp.height = ScreenUtil.getCurrentScreenHeight(getContext());

        win.setAttributes(lp);

        // With the default false, the cancel gesture alone does not close the dialog; the back key
        // still goes through the listener in initListener.
        setCancelable(canCancel);

    }

    TextView tvAllMatch;
    TextView tvApplyingMatch;
    TextView tvGoingOnMatch;
    TextView tvWillBeginMatch;

    @Override
    public void initView() {

        setContentView(R.layout.view_match_fragment_menu_layout);

        tvAllMatch = (TextView) findViewById(R.id.tv_all_match);
        tvApplyingMatch = (TextView) findViewById(R.id.tv_applying_match);
        tvGoingOnMatch = (TextView) findViewById(R.id.tv_going_on_match);
        tvWillBeginMatch = (TextView) findViewById(R.id.tv_will_begin_match);
        RelativeLayout rlDialogRoot = (RelativeLayout) findViewById(R.id.rl_dialog_root);

        // Taps on the root outside the option views close the menu and post NONE.
        rlDialogRoot.setOnClickListener(this);

        tvAllMatch.setOnClickListener(this);
        tvApplyingMatch.setOnClickListener(this);
        tvGoingOnMatch.setOnClickListener(this);
        tvWillBeginMatch.setOnClickListener(this);

    }

    @Override
    public void initData() {

        // Each branch loads the checked icon and gives it its intrinsic bounds, which
        // setCompoundDrawables needs in order to draw it. The icon is placed above the text and
        // the text turns yellow. NONE or null leaves every option unhighlighted.
        if (eMatchStatus == EMatchDetailStatus.ALL) {
            Drawable drawableTop = getContext().getResources().getDrawable(R.drawable.ic_event_sort_all_checked);
            drawableTop.setBounds(0, 0, drawableTop.getIntrinsicWidth(), drawableTop.getIntrinsicHeight());
            tvAllMatch.setCompoundDrawables(null, drawableTop, null, null);
            tvAllMatch.setTextColor(getContext().getResources().getColor(R.color.yellow_fed301));


        } else if (eMatchStatus == EMatchDetailStatus.APPLYING) {
            Drawable drawableTop = getContext().getResources().getDrawable(R.drawable.ic_event_sort_signup_checked);
            drawableTop.setBounds(0, 0, drawableTop.getIntrinsicWidth(), drawableTop.getIntrinsicHeight());
            tvApplyingMatch.setCompoundDrawables(null, drawableTop, null, null);
            tvApplyingMatch.setTextColor(getContext().getResources().getColor(R.color.yellow_fed301));
        } else if (eMatchStatus == EMatchDetailStatus.IS_GOING_ON) {
            Drawable drawableTop = getContext().getResources().getDrawable(R.drawable.ic_event_sort_ing_checked);
            drawableTop.setBounds(0, 0, drawableTop.getIntrinsicWidth(), drawableTop.getIntrinsicHeight());
            tvGoingOnMatch.setCompoundDrawables(null, drawableTop, null, null);
            tvGoingOnMatch.setTextColor(getContext().getResources().getColor(R.color.yellow_fed301));
        } else if (eMatchStatus == EMatchDetailStatus.WILL_BEGIN) {
            Drawable drawableTop = getContext().getResources().getDrawable(R.drawable.ic_event_sort_unbegin_checked);
            drawableTop.setBounds(0, 0, drawableTop.getIntrinsicWidth(), drawableTop.getIntrinsicHeight());
            tvWillBeginMatch.setCompoundDrawables(null, drawableTop, null, null);
            tvWillBeginMatch.setTextColor(getContext().getResources().getColor(R.color.yellow_fed301));
        }
    }

    @Override
    public void initListener() {

        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back posts NONE so subscribers know no choice was made; returning false still
                // lets the dialog handle the key itself.
                if (KeyEvent.KEYCODE_BACK == keyCode) {

                    EventBus.getDefault().post(new Event.ChangMatchStatusEvent(EMatchDetailStatus.NONE));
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
        // Clearing the static field here keeps the static methods from reaching a closed dialog,
        // whichever close path was used.
        super.dismiss();
        mDialog = null;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    @Override
    public void onClick(View v) {
        // Every case posts its event before closing; the root tap uses the instance dismiss, and
        // the options use the static one, which reaches this same instance through mDialog.
        switch (v.getId()) {
            case R.id.rl_dialog_root:
                EventBus.getDefault().post(new Event.ChangMatchStatusEvent(EMatchDetailStatus.NONE));
                dismiss();
                break;
            case R.id.tv_all_match:
                EventBus.getDefault().post(new Event.ChangMatchStatusEvent(EMatchDetailStatus.ALL));
                dismissDialog();
                break;
            case R.id.tv_applying_match:
                EventBus.getDefault().post(new Event.ChangMatchStatusEvent(EMatchDetailStatus.APPLYING));
                dismissDialog();
                break;
            case R.id.tv_going_on_match:
                EventBus.getDefault().post(new Event.ChangMatchStatusEvent(EMatchDetailStatus.IS_GOING_ON));
                dismissDialog();
                break;
            case R.id.tv_will_begin_match:
                EventBus.getDefault().post(new Event.ChangMatchStatusEvent(EMatchDetailStatus.WILL_BEGIN));
                dismissDialog();
                break;
            default:
                break;
        }
    }
}
