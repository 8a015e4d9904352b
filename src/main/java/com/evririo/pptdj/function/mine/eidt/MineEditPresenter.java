/*
 * Drives the profile edit screen: it fills the view from the logged-in user, keeps a picked avatar
 * as a local file, and decides whether the nickname, sex or picture differ from the stored user.
 * Saving first checks the nickname. It then closes at once when nothing changed, or sends the
 * profile, uploading the picture first when one was picked. Leaving with unsaved edits opens a
 * dialog. Its save path can also close the screen on an EventBus upload event, which only reaches
 * this object between subscribe and unsubscribe.
 */
package com.evririo.pptdj.function.mine.eidt;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.base.connect.http.ApiThrowable;
import com.base.connect.jsons.JsonUtil;
import com.base.util.BitmapUtil;
import com.base.util.FileUtils;
import com.base.util.StringUtil;
import com.base.util.ToastUtil;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.constants.FilePathCfg;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.UploadPicUtil;
import com.evririo.pptdj.widget.changepic.SelectPopupHelp;
import com.evririo.pptdj.widget.dialog.WaitDialog;
import com.evririo.pptdj.widget.ui.CustomBottomSheetDialog;

import io.reactivex.observers.DefaultObserver;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineEditPresenter implements MineEditContract.Presenter, SelectPopupHelp.SelPopCallBack {
    /**
     * Base name of the local avatar file; callBitmapData writes FILE_IMG_DIR + this + ".jpg" and
     * updateUserProfile rebuilds the same path to upload it, so both must stay in step.
     */
    public static final String USER_HEAD_IMAGE_FILE_NAME = "userhead";

    private MineEditContract.View mView;
    /**
     * Non-null once a picture has been picked and saved locally; isModifyed counts it as a change
     * and updateUserProfile uploads it before sending the profile. It is reset to null after a
     * successful profile request.
     */
    private File mFile;
    private UserInfo mUserInfo;
    private String photoData;
    private SelectPopupHelp mHelp;

    /**
     * Set to 1 when saving from the leave dialog so onUploadPicSuccessEvent closes the screen;
     * only that handler resets it to 0.
     */
    private int saveAction = 0;
    public MineEditPresenter(MineEditContract.View v) {
        mView = v;
        // The helper gets this presenter as its callback, so a picked or shot picture comes back
        // through callBitmapData.
        mHelp = new SelectPopupHelp(v.getActivity(), this);
    }

    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bindData(UserInfo userInfo) {
        mUserInfo = LoginManager.getInstance().getUserInfo();
        if (mUserInfo != null) {
            mView.setUserPic(mUserInfo.getAvatarUrl());
            mView.setUserName(mUserInfo.NickName);
            mView.setUserSex(mUserInfo.Sex);
            mView.setUserPhone(mUserInfo.MobileNumber);
        }
    }

    @Override
    public void userPicClick() {

    }

    @Override
    public void saveClick() {
        String nickName = mView.getUserNickNameStr();
        // An empty nickname stops the save before any change check.
        if (StringUtil.isEmpty(nickName)) {
            ToastUtil.showToast(mView.getActivity(), "请输入昵称");
            return;
        }

        int count = nickName.length();
        // Length counts UTF-16 chars, so "ab" (2) passes, while a single char or an 11-char name
        // shows the limit toast.
        if (count >= 2 && count <= 10) {

            // Nothing changed: report success and close without a request.
            if (!isModifyed()) {
                ToastUtil.showToast(mView.getActivity(), "保存成功");
                mView.getActivity().finish();
                return;
            }

            // The activity finishes when the profile request succeeds; on a failure it stays open
            // with the edits.
            updateUserProfile();
        } else {
            ToastUtil.showToast(mView.getActivity(), "昵称限制2-10个字符，请重新输入");
            return;
        }


    }

    @Override
    public void photoClick() {
        // The gallery opens only after the permission callback reports granted; a denial does
        // nothing.
        mHelp.requestPermission(new SelectPopupHelp.RequestPermissionCallBack() {
            @Override
            public void isPermissionGranted(boolean granted) {
                if (granted) {
                    mHelp.selPicForPhoto();
                }
            }
        });
    }

    @Override
    public void cameraClick() {
        mHelp.requestPermission(new SelectPopupHelp.RequestPermissionCallBack() {
            @Override
            public void isPermissionGranted(boolean granted) {
                if (granted) {
                    mHelp.selPicForCamera();
                }
            }
        });
    }

    @Override
    public void modifyNickNameClick()
    {

    }
    @Override
    public void modifySex()
    {
        // Picking an option only updates the shown sex text (code 1 or 2); the value reaches the
        // server at save time through getUserSex.
        CustomBottomSheetDialog.showDialog(mView.getActivity(), "男", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.setUserSex(1);
                CustomBottomSheetDialog.dismissDialog();
            }
        }, "女", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.setUserSex(2);
                CustomBottomSheetDialog.dismissDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so the helper can finish the gallery or camera flow and call callBitmapData.
        mHelp.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Unsaved edits bring up the leave dialog instead of closing.
        if (isModifyed()) {
            showDialog();
        } else {
            mView.getActivity().finish();
        }
    }

    /**
     * Reports a change when the nickname differs from the stored one, when the stored nickname is
     * empty, when a picture was picked, or when the sex code differs; with no logged-in user it
     * reports none. Example: stored "Tom" with sex 1, edited "Tom" with sex 2, gives true.
     */
    public boolean isModifyed()
    {
        UserInfo info = LoginManager.getInstance().getUserInfo();
        if(info==null)
            return  false;

        //原始昵称
        String orginName = info.NickName;
        //编辑后的昵称
        String editName = mView.getUserNickNameStr();

        //昵称未修改时，再检查头像和性别
        if (!StringUtil.isEmpty(orginName) && orginName.equals(editName)) {

            if (mFile != null) {
                return  true;
            }

            int orginSex = info.Sex;
            int editSex = mView.getUserSex();
            if (orginSex != editSex) {
                return  true;
            }

            return false;

        }
        else
        {
            return   true;

        }

    }
    /**
     * Same nickname test as isModifyed, without the picture and sex checks; updateUserProfile uses
     * it to decide whether to send the new name.
     */
    public boolean isNicknameModify()
    {
        UserInfo info = LoginManager.getInstance().getUserInfo();
        //原始昵称
        String orginName = info.NickName;
        //编辑后的昵称
        String editName = mView.getUserNickNameStr();

        //昵称未修改
        if (!StringUtil.isEmpty(orginName) && orginName.equals(editName)) {

            return false;
        }
        return  true;
    }

    private void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mView.getActivity()).setTitle("提示").setMessage("您本次的修改还未保存，是否放弃修改？").setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Marks this save so the upload event handler can close the screen once the
                // picture is up.
                saveAction = 1;

                // Runs the normal validation, so an invalid nickname leaves the screen open with a
                // toast.
                saveClick();

                dialog.dismiss();
            }
        }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button discards the edits by closing the screen.
                mView.getActivity().finish();

                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    @Override
    public void loginOut() {
        try {
            // Failures during logout are printed and otherwise ignored.
            LoginManager.getInstance().loginOut(mView.getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callBitmapData(Bitmap bitmap, String photoData) {
        this.photoData = photoData;

        String localUrl = FilePathCfg.FILE_IMG_DIR + USER_HEAD_IMAGE_FILE_NAME + ".jpg";
        // The bitmap overwrites the same fixed file each time, so only the last picked picture is
        // kept and uploaded.
        FileUtils.createFile(localUrl);
        BitmapUtil.saveBitmap2file(bitmap, localUrl);
        mFile = new File(localUrl);
        // Shows the picked picture right away, before any upload.
        this.mView.updateUserPic(bitmap);
    }

    private void updateUserProfile() {
        //本地头像文件路径
        String localPath = FilePathCfg.FILE_IMG_DIR + USER_HEAD_IMAGE_FILE_NAME + ".jpg";

        try {
            UserInfo userInfo = LoginManager.getInstance().getUserInfo();
            // A JSON round trip gives a separate UserInfo to edit, so LoginManager is given the
            // edits only through updateUserInfo after the request succeeds.
            String tempUserJson = JsonUtil.objectToString(userInfo);
            final UserInfo updateInfo = JsonUtil.parsData(tempUserJson, UserInfo.class);
            // The remote URL is built from the local path even when no picture was picked; it is
            // used only when mFile is set, otherwise the current AvatarUrl is kept.
            String userAvatarUrl = UploadPicUtil.createUserImageUrl("avatar", localPath);
            String orginUrl = userInfo.AvatarUrl;
            updateInfo.AvatarUrl = (mFile != null ? userAvatarUrl : orginUrl);

            // An unchanged nickname is sent as an empty string; onNext puts the edited name back
            // before storing the copy locally.
            if(isNicknameModify())
                updateInfo.NickName = mView.getUserNickNameStr();
            else
                updateInfo.NickName = "";

            updateInfo.Sex = mView.getUserSex();
            String userUploadUrl = updateInfo.AvatarUrl;
            // A picked picture goes through the upload first. The profile request then starts only
            // inside success(). Without one the request is sent directly.
            if (mFile != null) {
                UploadPicUtil.getInstance().uploadUserImage(userUploadUrl, localPath, mView.getActivity(), new UPimgCallback() {
                    @Override
                    public void success() {
                        try {
                            // The wait dialog covers only the profile request, after the upload
                            // has finished.
                            WaitDialog.showDialog(mView.getActivity());
                            HttpUtil.updateProfile(updateInfo).subscribe(new DefaultObserver<Object>() {
                                @Override
                                public void onNext(Object object) {
                                    WaitDialog.dismissDialog();
                                    // Restores the real nickname, which may have been blanked for
                                    // the request, before the copy is stored.
                                    updateInfo.NickName = mView.getUserNickNameStr();
                                    LoginManager.getInstance().updateUserInfo(updateInfo);

                                    ToastUtil.showToast(LocalApplication.getInstance(), "保存成功");

                                    // Clearing mFile means a later isModifyed call no longer
                                    // counts the picture as a change.
                                    mFile = null;

                                    mView.setUserName(mView.getUserNickNameStr());
                                    mView.getActivity().finish();
                                }

                                @Override
                                public void onError(Throwable t) {
                                    WaitDialog.dismissDialog();
                                    t.printStackTrace();
                                    // An ApiThrowable shows its server message; any other error
                                    // shows a generic network toast.
                                    ToastUtil.showToast(LocalApplication.getInstance(), t instanceof ApiThrowable ? ((ApiThrowable) t).errorMsg : "网络连接错误，请检测网络设置");
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Empty, so a failed upload sends no profile request and the screen stays
                    // open.
                    @Override
                    public void fail() {
                    }
                });
            } else {
                // Same request and handlers as the upload branch, sent at once.
                WaitDialog.showDialog(mView.getActivity());
                HttpUtil.updateProfile(updateInfo).subscribe(new DefaultObserver<Object>() {
                    @Override
                    public void onNext(Object object) {
                        WaitDialog.dismissDialog();
                        updateInfo.NickName = mView.getUserNickNameStr();
                        LoginManager.getInstance().updateUserInfo(updateInfo);
                        ToastUtil.showToast(LocalApplication.getInstance(), "保存成功");
                        mFile = null;

                        mView.setUserName(mView.getUserNickNameStr());
                        mView.getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        WaitDialog.dismissDialog();
                        t.printStackTrace();
                        ToastUtil.showToast(LocalApplication.getInstance(), t instanceof ApiThrowable ? ((ApiThrowable) t).errorMsg : "网络连接错误，请检测网络设置");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions while building the copy or starting the request are only printed, and the
            // screen stays as it is.
            e.printStackTrace();
        }

    }
    /**
     * Delivered on the main thread. A failed upload event leaves saveAction at 1, so a later
     * successful one still closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPicSuccessEvent(Event.UploadPicSuccessEvent event)
    {
        // Only a save started from the leave dialog closes the screen here, once the picture is up.
        if(saveAction==1 && !event.isFail)
        {
            saveAction = 0;
            mView.getActivity().finish();
        }

    }
}
