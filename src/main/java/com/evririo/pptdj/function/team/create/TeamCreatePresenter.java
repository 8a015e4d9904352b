/*
 * Runs team creation for TeamCreateView. A picked or captured image arrives through callBitmapData
 * and is saved to a local file, whose path decides the create flow. createClick checks the name
 * and calls createTeam. With no image, it posts a refresh event and closes the screen. With an
 * image, it starts an upload; the EventBus subscriber then sends the final logo through updateTeam
 * and closes. The screen only receives that upload outcome between subscribe and unsubscribe,
 * which the view calls when it creates and destroys the presenter.
 */
package com.evririo.pptdj.function.team.create;

import android.content.Intent;
import android.graphics.Bitmap;

import com.base.util.BitmapUtil;
import com.base.util.FileUtils;
import com.base.util.StringUtil;
import com.base.util.ToastUtil;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.constants.FilePathCfg;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.function.mine.eidt.UPimgCallback;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.tools.util.UploadPicUtil;
import com.evririo.pptdj.widget.changepic.SelectPopupHelp;
import com.evririo.pptdj.widget.dialog.WaitDialog;

import io.reactivex.observers.DefaultObserver;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamCreatePresenter
        implements TeamCreateContract.Presenter, SelectPopupHelp.SelPopCallBack {

    private TeamCreateContract.View mView;
    private File mFile;
    private String photoData;
    //选择头像封装的类
    private SelectPopupHelp mHelp;
    private String mPicUrl = "";
    private String mPath;
    private TeamInfo mTeamInfo;

    /**
     * The popup helper gets the view's activity and this presenter as its callback, so the view
     * must already return a usable activity when it builds the presenter.
     */
    public TeamCreatePresenter(TeamCreateContract.View view) {
        mView = view;
        mHelp = new SelectPopupHelp(mView.getActivity(), this);
    }

    /**
     * Registers onUploadPicSuccessEvent with EventBus; without this the upload result is never
     * seen and the image path never finishes the screen.
     */
    @Override public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void teamLogoClick() {

    }

    /**
     * Validates the raw, untrimmed name before any request, so spaces count toward the limit. For
     * example, "ab" (2) passes, while an 11-character name shows the 2-10 toast.
     */
    @Override public void createClick() {
        String teamName = mView.getTeamName();
        if (StringUtil.isEmpty(teamName)) {
            ToastUtil.showToast(mView.getActivity(), "请输入战队名称");
        } else {
            int length = teamName.length();
            if (length >= 2 && length <= 10) {
                WaitDialog.showDialog(mView.getActivity());

                try {
                    // mPicUrl starts as "" and is set only in onUploadPicSuccessEvent, so a first
                    // create normally sends an empty logo and fixes it later through updateTeam.
                    HttpUtil.createTeam(mView.getTeamName(), mPicUrl, 0L)
                            .subscribe(new DefaultObserver() {
                                @Override public void onNext(Object value) {
                                    WaitDialog.dismissDialog();
                                    ResultInfo<TeamInfo> teamInfo = (ResultInfo<TeamInfo>) value;
                                    mTeamInfo = teamInfo.Data;
                                    // The server's TeamInfo is kept in mTeamInfo because
                                    // onUploadPicSuccessEvent and updateTeam later read its TeamId
                                    // and TeamLogo.
                                    mTeamInfo.TeamName = mView.getTeamName();
                                    // mPath is set only by callBitmapData, so a non-empty path
                                    // means the user chose an image this session.
                                    if (!StringUtil.isEmpty(mPath)) {
                                        final String picUrl = UploadPicUtil.createTeamImageUrl(
                                                mTeamInfo.TeamId, "teamLogo", mPath);
                                        mTeamInfo.TeamLogo = picUrl;
                                        // Both UPimgCallback methods are empty here, so closing
                                        // the screen after an upload is left to
                                        // onUploadPicSuccessEvent.
                                        UploadPicUtil.getInstance()
                                                .uploadTeamImage(mTeamInfo.TeamId, picUrl, mPath,
                                                        mView.getActivity(), new UPimgCallback() {
                                                            @Override public void success() {
                                                            }

                                                            @Override public void fail() {
                                                            }
                                                        });
                                    } else {
                                        EventBus.getDefault()
                                                .post(new Event.TeamMineRefreshEvent());
                                        mView.getActivity().finish();
                                    }
                                }

                                // On failure only the wait dialog is closed; the screen stays
                                // open, so the user can press create again.
                                @Override public void onError(Throwable e) {
                                    WaitDialog.dismissDialog();
                                    e.printStackTrace();
                                }

                                @Override public void onComplete() {

                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.showToast(mView.getActivity(), "战队名称限制2-10个字符，请重新输入");
            }
        }
    }

    @Override
    public void photoClick() {
        // Picking starts only when permission is granted; a denial does nothing.
        mHelp.requestPermission(new SelectPopupHelp.RequestPermissionCallBack() {
            @Override
            public void isPermissionGranted(boolean isPermissionGranted) {
                if (isPermissionGranted) {
                    mHelp.selPicForPhoto();
                }
            }
        });
    }

    @Override
    public void cameraClick() {
        mHelp.requestPermission(new SelectPopupHelp.RequestPermissionCallBack() {
            @Override
            public void isPermissionGranted(boolean isPermissionGranted) {
                if (isPermissionGranted) {
                    mHelp.selPicForCamera();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the camera or gallery result to mHelp, which started that request and holds this
        // presenter as its callback.
        mHelp.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void callBitmapData(Bitmap photo, String base64) {
        this.photoData = base64;
        // The file name uses the current time in milliseconds, so each pick writes a new .jpg
        // under FILE_IMG_DIR instead of overwriting an earlier one.
        String path_photo = FilePathCfg.FILE_IMG_DIR + System.currentTimeMillis() + ".jpg";
        FileUtils.createFile(path_photo);
        BitmapUtil.saveBitmap2file(photo, path_photo);
        mFile = new File(path_photo);
        mPath = path_photo;
        mView.updateTeamLogo(photo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPicSuccessEvent(final Event.UploadPicSuccessEvent event) {
        // A failed upload still refreshes the team list and closes the screen; the team already
        // exists, just without its logo.
        if (event != null) {
            if (event.isFail) {
                EventBus.getDefault().post(new Event.TeamMineRefreshEvent());
                mView.getActivity().finish();
            } else {
                CLog.e("上传图片成功", event.picUrl);
                mPicUrl = event.picUrl;
                mTeamInfo.TeamLogo = mPicUrl;
                updateTeam();
            }
        }
    }

    public void updateTeam() {
        try {
            // Sends an empty name with the uploaded logo for the new TeamId. Success and error
            // both post the refresh event and close the screen.
            HttpUtil.updateTeam("", mTeamInfo.TeamLogo, mTeamInfo.TeamId)
                    .subscribe(new DefaultObserver() {
                        @Override public void onNext(Object value) {
                            EventBus.getDefault().post(new Event.TeamMineRefreshEvent());
                            mView.getActivity().finish();
                        }

                        @Override public void onError(Throwable e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new Event.TeamMineRefreshEvent());
                            mView.getActivity().finish();
                        }

                        @Override public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
