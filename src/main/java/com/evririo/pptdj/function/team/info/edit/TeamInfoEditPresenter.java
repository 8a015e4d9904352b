/*
 * Drives the team edit screen. Picture picks come back through SelectPopupHelp into
 * callBitmapData, which writes the bitmap to a local file and previews it. saveClick checks the
 * name, then updateTeam uploads any new picture and updates the team record. The pending file
 * mFile is the only unsaved-change marker; it is cleared when the update succeeds, and
 * onBackPressed uses it to decide whether to ask before leaving. subscribe and unsubscribe bind
 * the presenter to the default EventBus, where an upload-success event refreshes team info and may
 * close the screen.
 */
package com.evririo.pptdj.function.team.info.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;

import com.base.util.BitmapUtil;
import com.base.util.FileUtils;
import com.base.util.StringUtil;
import com.base.util.ToastUtil;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.constants.FilePathCfg;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.function.mine.eidt.UPimgCallback;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.UploadPicUtil;
import com.evririo.pptdj.widget.changepic.SelectPopupHelp;
import com.evririo.pptdj.widget.dialog.WaitDialog;

import io.reactivex.observers.DefaultObserver;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamInfoEditPresenter implements TeamInfoEditContract.Presenter, SelectPopupHelp.SelPopCallBack {
    private TeamInfoEditContract.View mView;
    private String photoData;
    private SelectPopupHelp mHelp;
    /**
     * Set once a picked picture has been saved locally, and cleared after a successful team
     * update; non-null means there are unsaved changes.
     */
    private File mFile;
    /**
     * Logo URL sent with the team update; it is kept in a field because the upload callback reads
     * it later.
     */
    private String picUrl;
    /**
     * Local path of the last saved picture; it is not cleared after saving.
     */
    private String mPath;
    private Bitmap mBitmap;

    public TeamInfoEditPresenter(TeamInfoEditContract.View mView) {
        this.mView = mView;
        // The helper gets this presenter as its callback, so chosen pictures arrive in
        // callBitmapData.
        mHelp = new SelectPopupHelp(mView.getActivity(), this);
    }

    @Override
    public void teamLogoClick() {

    }

    @Override
    public void updateTeam() {
        // The wait dialog stays up until the update request's onNext or onError dismisses it.
        WaitDialog.showDialog(mView.getActivity());
        try {
            final TeamInfo teamInfo = mView.getTeamInfo();
            // URL for a new logo, built from the team id, the "teamLogo" tag and the local path;
            // it is used only when a new picture is pending.
            String imageUrl = UploadPicUtil.createTeamImageUrl(teamInfo.TeamId, "teamLogo", mPath);

            picUrl = teamInfo.TeamLogo;

            if (mFile != null) {
                picUrl = imageUrl;
            }

            // The shared TeamInfo gets the chosen URL before any request, so the view and the
            // later refresh event see it.
            teamInfo.TeamLogo = picUrl;
            // With no logo URL or no local picture there is nothing to upload, so only the name
            // and URL are sent. Otherwise the picture is uploaded first, and the team update runs
            // in its success callback.
            if (StringUtil.isEmpty(teamInfo.TeamLogo) || StringUtil.isEmpty(mPath)) {
                HttpUtil.updateTeam(mView.getTeamName(), picUrl, teamInfo.TeamId)
                        .subscribe(new DefaultObserver() {
                            @Override
                            public void onNext(Object o) {
                                WaitDialog.dismissDialog();
                                ToastUtil.showToast(LocalApplication.getInstance(), "修改成功");
                                // Clearing the pending file marks the edit as saved, so back no
                                // longer prompts.
                                mFile = null;
                            }

                            @Override
                            public void onError(Throwable e) {
                                WaitDialog.dismissDialog();
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            } else {
                // picUrl and teamInfo are read again inside the callback, after the upload has
                // finished.
                UploadPicUtil.getInstance().uploadTeamImage(teamInfo.TeamId, picUrl, mPath, mView.getActivity(), new UPimgCallback() {
                    @Override
                    public void success() {
                        try {
                            HttpUtil.updateTeam(mView.getTeamName(), picUrl, teamInfo.TeamId)
                                    .subscribe(new DefaultObserver() {
                                        @Override
                                        public void onNext(Object o) {
                                            WaitDialog.dismissDialog();
                                            ToastUtil.showToast(LocalApplication.getInstance(), "修改成功");
                                            mFile = null;
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            WaitDialog.dismissDialog();
                                            e.printStackTrace();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail() {

                    }
                });
            }


        } catch (Exception e) {
            // Any exception while preparing the update is only printed, for example a null
            // TeamInfo from the view.
            e.printStackTrace();
        }
    }

    @Override
    public void cameraClick() {
        mHelp.requestPermission(new SelectPopupHelp.RequestPermissionCallBack() {
            @Override
            public void isPermissionGranted(boolean isGranted) {
                // A denied permission does nothing; the camera picker opens only when permission
                // is granted.
                if (isGranted) {
                    mHelp.selPicForCamera();
                }
            }
        });
    }

    @Override
    public void photoClick() {
        mHelp.requestPermission(new SelectPopupHelp.RequestPermissionCallBack() {
            @Override
            public void isPermissionGranted(boolean isGranted) {
                if (isGranted) {
                    mHelp.selPicForPhoto();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When a picture is pending, the user is asked before leaving; otherwise the screen closes
        // at once.
        if (isModifyed()) {
            showDialog();
        } else {
            mView.getActivity().finish();
        }
    }

    /**
     * Only a picked, unsaved picture counts as a change; editing the name alone does not.
     */
    public boolean  isModifyed(){

        boolean isModifyed = false;

        if (mFile!=null) {
            isModifyed = true;
        }

        return isModifyed;
    }

    private void showDialog() {
        new AlertDialog.Builder(mView.getActivity()).setTitle("提示").setMessage("您本次的修改还未保存，是否放弃修改？")
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Marks that the screen should close after this save;
                        // onUploadPicSuccessEvent does the closing.
                        saveAction = 1;
                        saveClick();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button drops the pending picture by closing the screen.
                        mView.getActivity().finish();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void saveClick() {
        String teamName = mView.getTeamName();

        if (StringUtil.isEmpty(teamName)) {
            ToastUtil.showToast(mView.getActivity(), "请输入战队名称");
        } else {
            int length = teamName.length();
            // Length counts UTF-16 code units. "AB" passes, while "A" or an 11-character name
            // shows the limit toast and nothing is sent.
            if (length < 2 || length > 10) {
                ToastUtil.showToast(mView.getActivity(), "战队名称限制2-10个字符，请重新输入");
            } else {
                updateTeam();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results go to the helper, whose handling ends in callBitmapData.
        mHelp.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void callBitmapData(Bitmap bm, String bmStr) {
        photoData = bmStr;

        // Each pick gets a new file named by the current milliseconds, for example FILE_IMG_DIR +
        // "<millis>.jpg", so earlier picks are not overwritten.
        String bitmapPath = FilePathCfg.FILE_IMG_DIR + String.valueOf(System.currentTimeMillis()) + ".jpg";
        FileUtils.createFile(bitmapPath);

        BitmapUtil.saveBitmap2file(bm, bitmapPath);

        mPath = bitmapPath;
        // Setting mFile is what makes the next save upload this picture and what makes back ask
        // first.
        mFile = new File(bitmapPath);
        mBitmap = bm;
        mView.updateTeamLogo(mBitmap);
    }

    /**
     * Set to 1 only by the unsaved-changes dialog's save button, so the next upload-success event
     * also closes the screen; it is 0 otherwise.
     */
    private int saveAction = 0;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPicSuccessEvent(Event.UploadPicSuccessEvent event) {
        TeamInfo teamInfo = mView.getTeamInfo();
        // The view's TeamInfo, which updateTeam has already given the new logo URL, is broadcast
        // so other screens can refresh.
        EventBus.getDefault().post(new Event.TeamInfoRefreshEvent(teamInfo));
        if(saveAction ==1){
            // Reset before finishing so that a later event does not finish the screen again.
            saveAction = 0;
            mView.getActivity().finish();
        }
    }

    @Override
    public void subscribe() {
        // Must be paired with unsubscribe; the view calls this in initData and unsubscribes in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }
}
