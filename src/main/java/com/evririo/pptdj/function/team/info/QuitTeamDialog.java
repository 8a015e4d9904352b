/*
 * Shows confirmation dialogs for quitting a team, disbanding it, or removing a member. Each static
 * entry point drops any earlier instance, builds a new one for the given context and shows its
 * dialog at once, keeping only the latest in sDialog. The dialog does no team work itself:
 * confirming posts a TeamManagerViewClickEvent carrying QUIT_TEAM, DELETE_TEAM or LEAVE_TEAM, and
 * an EventBus subscriber elsewhere acts on that type. Cancelling only dismisses.
 */
package com.evririo.pptdj.function.team.info;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.menum.ETeamManagerClickType;

import org.greenrobot.eventbus.EventBus;

public class QuitTeamDialog {
    private static QuitTeamDialog sDialog;
    private Context mContext;

    public QuitTeamDialog(Context context) {
        mContext = context;
    }

    /**
     * Clearing sDialog first means the null check below always passes, so every call builds and
     * shows a fresh dialog for the given context.
     */
    public static QuitTeamDialog showQuitTeamDialog(Context context) {
        if (sDialog != null) {
            sDialog = null;
        }
        if (sDialog == null) {
            sDialog = new QuitTeamDialog(context);
            sDialog.quitTeamDialog();
        }
        return sDialog;
    }

    public static QuitTeamDialog showDeleteTeamDialog(Context context) {
        if (sDialog != null) {
            sDialog = null;
        }
        if (sDialog == null) {
            sDialog = new QuitTeamDialog(context);
            sDialog.deleteTeamDialog();
        }
        return sDialog;
    }

    public static QuitTeamDialog showLeaveTeamDialog(Context context) {
        if (sDialog != null) {
            sDialog = null;
        }
        if (sDialog == null) {
            sDialog = new QuitTeamDialog(context);
            sDialog.leaveTeamDialog();
        }
        return sDialog;
    }

    public void quitTeamDialog() {
        new AlertDialog.Builder(mContext).setTitle("提示")
                .setMessage("您是否要退出该战队？")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })

                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Only posts the click type; whoever handles TeamManagerViewClickEvent
                        // performs the actual quit.
                        EventBus.getDefault()
                                .post(new Event.TeamManagerViewClickEvent(
                                        ETeamManagerClickType.QUIT_TEAM));
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    public void deleteTeamDialog() {
        // Uses the same support AlertDialog as the other two, only written with its full name.
        new android.support.v7.app.AlertDialog.Builder(mContext).setTitle("提示")
                .setMessage("确定要解散该战队吗？")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })

                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault()
                                .post(new Event.TeamManagerViewClickEvent(
                                        ETeamManagerClickType.DELETE_TEAM));
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    public void leaveTeamDialog() {
        new AlertDialog.Builder(mContext).setTitle("提示")
                .setMessage("您确定要将该成员请出战队吗？")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })

                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // The member to remove is not carried in the event, so the subscriber must
                        // already know which member was chosen.
                        EventBus.getDefault()
                                .post(new Event.TeamManagerViewClickEvent(
                                        ETeamManagerClickType.LEAVE_TEAM));
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
