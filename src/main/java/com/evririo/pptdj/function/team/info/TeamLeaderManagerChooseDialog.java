/*
 * A bottom-sheet menu of leader actions for the team screen. At most one instance is tracked in a
 * static field, which is replaced on each show and cleared on any dismiss. The invite, member and
 * edit buttons post a TeamManagerViewClickEvent for the registered presenter. The delete button
 * opens a confirmation dialog. Any click closes the menu.
 */
package com.evririo.pptdj.function.team.info;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.base.widget.base.dialog.BaseDialog;
import com.evririo.pptdj.R;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.menum.ETeamManagerClickType;

import org.greenrobot.eventbus.EventBus;

public class TeamLeaderManagerChooseDialog extends BaseDialog implements View.OnClickListener {
    private static TeamLeaderManagerChooseDialog sDialog;

    /**
     * Kept from the last showDialog call so the delete button can open its confirmation on the
     * same screen.
     */
    private static Context mContext;

    public static TeamLeaderManagerChooseDialog showDialog(Context context) {
        mContext = context;
        // Showing again first closes the earlier menu, so only one is open at a time.
        if (sDialog != null) {
            dismissDialog();
            sDialog = null;
        }
        // The check always passes here, because the block above leaves sDialog null, so each call
        // builds a new dialog.
        if (sDialog == null) {
            sDialog = new TeamLeaderManagerChooseDialog(context);
            sDialog.setCanceledOnTouchOutside(true);
            sDialog.show();
        }
        return sDialog;
    }

    public static void dismissDialog() {
        if (sDialog != null) {
            sDialog.dismiss();
        }
        sDialog = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static here also forgets the menu when it is closed by a back press or an
        // outside touch.
        sDialog = null;
    }

    private TeamLeaderManagerChooseDialog(Context context) {
        super(context, R.style.dimDialog);
    }

    @Override
    public void init() {

    }

    @Override
    public void initDataBeforView() {
        // 下面这行代码，是用来把Dialog显示到底部能够显示
        Window win = getWindow();
        // Removes the decor padding and pins the window to the bottom at full width. Its height
        // wraps the content, and it uses the slide animation style.
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setWindowAnimations(R.style.AnimBottom);
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_team_leader_manager);

        findViewById(R.id.btn_invite).setOnClickListener(this);
        findViewById(R.id.btn_manager).setOnClickListener(this);
        findViewById(R.id.btn_edit_team_info).setOnClickListener(this);
        findViewById(R.id.btn_delete_team).setOnClickListener(this);
        findViewById(R.id.item_cancel).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_invite) {
            EventBus.getDefault().post(new Event.TeamManagerViewClickEvent(ETeamManagerClickType.INVITE_JOIN__TEAM));
        } else if (id == R.id.btn_manager) {
            EventBus.getDefault().post(new Event.TeamManagerViewClickEvent(ETeamManagerClickType.TEAM_MEMBER_MANAGER));
        } else if (id == R.id.btn_edit_team_info) {
            EventBus.getDefault().post(new Event.TeamManagerViewClickEvent(ETeamManagerClickType.TEAM_INFO_EDIT));
        } else if (id == R.id.btn_delete_team) {
            // Delete does not post an event directly; it opens a confirmation dialog with the
            // context saved at show time.
            QuitTeamDialog.showDeleteTeamDialog(mContext);
        }

        // Runs for every click, including cancel and any id not matched above, so the menu always
        // closes.
        dismissDialog();
    }
}
