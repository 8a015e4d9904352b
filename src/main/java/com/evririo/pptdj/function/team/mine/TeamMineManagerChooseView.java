/*
 * Shows a small popup in the top right corner with two choices, create a team or join one. Each
 * choice posts a TeamManagerViewClickEvent on the default EventBus and then closes the dialog. The
 * presenter in this package receives these events and opens the matching screen. The static
 * sDialog tracks at most one instance. showDialog dismisses any earlier dialog before showing a
 * new one, and both dismissDialog and the dismiss override clear the field, so a closed dialog is
 * not kept.
 */
package com.evririo.pptdj.function.team.mine;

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

public class TeamMineManagerChooseView extends BaseDialog implements View.OnClickListener {

    /**
     * Holds the one open instance, and through it the Context it was created with, until some
     * dismiss path sets it back to null.
     */
    private static TeamMineManagerChooseView sDialog;

    /**
     * Calling this twice in a row leaves only the second dialog on screen, because the first is
     * dismissed and replaced.
     */
    public static TeamMineManagerChooseView showDialog(Context context) {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
        if (sDialog == null) {
            sDialog = new TeamMineManagerChooseView(context);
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
        // Clearing the field here also covers closes the user makes by tapping outside the dialog
        // or pressing back, which never go through dismissDialog.
        super.dismiss();
        sDialog = null;
    }

    private TeamMineManagerChooseView(Context context) {
        super(context, R.style.transparentDialog);
    }

    @Override
    public void init() {

    }

    @Override
    public void initDataBeforView() {
        // Removing the decor padding and using wrap-content sizes makes the dialog sit flush
        // against the top right corner at the size of its own layout.
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.RIGHT | Gravity.TOP);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_team_mine_manager_layout);
        findViewById(R.id.team_mine_create).setOnClickListener(this);
        findViewById(R.id.team_mine_join).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.team_mine_create:
                // The event is posted before the dialog closes, so subscribers get it even though
                // this dialog instance is then dropped.
                EventBus.getDefault().post(new Event.TeamManagerViewClickEvent(ETeamManagerClickType.CREATE_TEAM));
                dismissDialog();
                break;
            case R.id.team_mine_join:
                EventBus.getDefault().post(new Event.TeamManagerViewClickEvent(ETeamManagerClickType.JOIN_TEAM));
                dismissDialog();
                break;
            default:
                break;
        }
    }
}
