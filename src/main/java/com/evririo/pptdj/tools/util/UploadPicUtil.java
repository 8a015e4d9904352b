/*
 * Uploads a local image file through JsyKS3Model into the bucket and folder given by InitManager,
 * then reports the outcome through a wait dialog, an EventBus event, a toast and a UPimgCallback.
 * A caller first builds the remote path with createUserImageUrl or createTeamImageUrl, then passes
 * it to uploadUserImage or uploadTeamImage. The shared uploadPicCallback reads the activity,
 * subUrl and callback fields those methods set. The fields hold one upload at a time; a second
 * call before the first completes replaces them, so the first upload's results then report the
 * second's path and callback.
 */
package com.evririo.pptdj.tools.util;

import android.app.Activity;

import com.base.util.StringUtil;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.function.mine.eidt.UPimgCallback;
import com.evririo.pptdj.tools.http.HttpDomainHelp;
import com.evririo.pptdj.tools.init.InitManager;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.widget.dialog.WaitDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import testcom.cyjh.xylive.jsy.JsyKS3Model;

public class UploadPicUtil {
    private Activity activity;
    protected static UploadPicUtil instance = null;
    public final static String USER_IMAGE_FILE_NAME = "avatar";
    public final static String TEAM_IMAGE_FILE_NAME = "teamLogo";
    /**
     * Remote path of the latest upload, without the folder prefix; onTaskSuccess posts it.
     */
    private String subUrl = "";
    /**
     * Each upload method sets one of these two callbacks and clears the other, so at most one of
     * them is notified.
     */
    private UPimgCallback mUPimgCallback;
    private UPimgCallback mTeamUPimgCallback;
    private UploadPicUtil(){
        mUPimgCallback = null;
        mTeamUPimgCallback = null;
    }
    /**
     * Creates the single instance lazily, checking again under the class lock so that concurrent
     * first calls build only one.
     */
    public static UploadPicUtil getInstance() {
        if (instance == null) {
            synchronized (UploadPicUtil.class) {
                if (instance == null) {
                    instance = new UploadPicUtil();
                }
            }
        }
        return instance;
    }
    /**
     * The upload target is the InitManager folder name followed by uploadUrl. For example, folder
     * "img" and uploadUrl "/User12/avatar123.jpg" give "img/User12/avatar123.jpg".
     */
    public void uploadUserImage(String uploadUrl, String localUrl,Activity activity,UPimgCallback icallback) {
        try {
            this.activity = activity;

            mUPimgCallback = icallback;
            mTeamUPimgCallback = null;

            JsyKS3Model ksyunHttpModel = new JsyKS3Model(InitManager.getInstance().getKsYunAppKey(),InitManager.getInstance().getKsYunAppSecrete(),
                    activity, HttpDomainHelp.JSY_UPLOAD_BASE_URL);

            // 本地待上传的文件
            File uploadFile = new File(localUrl);
            subUrl = uploadUrl;
            String uploadFilePath = "" + InitManager.getInstance().getKsyFolderName() + subUrl;
            // 请将callback回调传递过去，在回调中返回相应的上传状态
            ksyunHttpModel.bindCallback(uploadPicCallback);
            // 进行上传(首个参数为存储空间名称)
            ksyunHttpModel.uploadAction(InitManager.getInstance().getKsyBucket(), uploadFilePath, uploadFile);
        } catch (Exception e) {
            CLog.e("wulianshu","111Exception");
            e.printStackTrace();
            // Setup errors go through the same failure handler as upload errors, so the dialog,
            // event, toast and fail callback behave the same way.
            uploadPicCallback.onTaskFailure(e.toString());
        }
    }


    /**
     * Same flow as uploadUserImage, but it reports to the team callback. The target path comes
     * from uploadUrl alone.
     */
    public void uploadTeamImage(long teamId,String uploadUrl, String localUrl,Activity activity, UPimgCallback icallback) {
        try {
            this.activity = activity;
            mTeamUPimgCallback = icallback;
            mUPimgCallback = null;

            JsyKS3Model ksyunHttpModel = new JsyKS3Model(InitManager.getInstance().getKsYunAppKey(),InitManager.getInstance().getKsYunAppSecrete(),
                    activity, HttpDomainHelp.JSY_UPLOAD_BASE_URL);

            // 本地待上传的文件
            File uploadFile = new File(localUrl);
            subUrl = uploadUrl;
            String uploadFilePath = "" + InitManager.getInstance().getKsyFolderName() + subUrl;
            // 请将callback回调传递过去，在回调中返回相应的上传状态
            ksyunHttpModel.bindCallback(uploadPicCallback);
            // 进行上传(首个参数为存储空间名称)
            ksyunHttpModel.uploadAction(InitManager.getInstance().getKsyBucket(), uploadFilePath, uploadFile);
        } catch (Exception e) {
            e.printStackTrace();
            uploadPicCallback.onTaskFailure(e.toString());
        }
    }


    /**
     * Both upload methods bind this single handler, which reads the instance fields when each
     * event arrives, not when the upload starts.
     */
    private JsyKS3Model.UploadObjectCallback uploadPicCallback = new JsyKS3Model.UploadObjectCallback() {


        @Override
        public void onTaskProgress(double progress) {

        }

        @Override
        public void onTaskStart() {
            CLog.e("wulianshu", "onTaskStart");
            // Success, cancel and failure dismiss this dialog; onTaskFinish does not.
            WaitDialog.showDialog(activity);

        }
        @Override
        public void onTaskFinish() {
            CLog.e("wulianshu", "onTaskFinish");
        }
        @Override
        public void onTaskSuccess() {
            CLog.e("wulianshu", "onTaskSuccess");
            WaitDialog.dismissDialog();
            // 上传成功，发送存储地址
            String picUrl = subUrl;

            // The event carries subUrl, the path without the folder name.
            EventBus.getDefault().post(new Event.UploadPicSuccessEvent(picUrl));

            if(mUPimgCallback != null) {
                mUPimgCallback.success();
            }

            if(mTeamUPimgCallback != null) {
                mTeamUPimgCallback.success();
            }
        }

        @Override
        public void onTaskCancel() {
            CLog.e("wulianshu", "onTaskCancel");
            WaitDialog.dismissDialog();
        }

        @Override
        public void onTaskFailure(String error) {

            CLog.e("onTaskFailure", error);
            WaitDialog.dismissDialog();
            //上传失败，隐藏进度条框
            CLog.e("图片上传","失败");
            // Failure also posts UploadPicSuccessEvent, built with true instead of a path, so
            // subscribers must tell the two cases apart by its content.
            EventBus.getDefault().post(new Event.UploadPicSuccessEvent(true));

            com.base.util.ToastUtil.showToast(activity, "图片上传失败");

            if(mUPimgCallback != null) {
                mUPimgCallback.fail();
            }

            if(mTeamUPimgCallback!= null) {
                mTeamUPimgCallback.fail();
            }
        }
    };



    public static String createUserImageUrl(String fileNameBase, String localPath){
        // Example: user id 12, base "avatar" and localPath "a.png" at millisecond 123 give
        // "/User12/avatar123.png".
        String dir = "/User" + LoginManager.getInstance().getUserId() + "/";
        return createFileName(dir + fileNameBase, localPath);
    }

    public static String createTeamImageUrl(long teamId,String fileNameBase, String localPath){
        // Example: teamId 5 and base "teamLogo" give "/Team5/teamLogo<millis>.<ext>".
        String dir = "/Team" + teamId + "/";
        return createFileName(dir + fileNameBase, localPath);
    }

    private static String createFileName(String fileNameBase, String localPath){
        String fileExtension = Util.getFileExtension(localPath);
        String fileLongName = "";

        // The extension has already been read from localPath; an empty path replaces it with
        // "jpg".
        if(StringUtil.isEmpty(localPath)){
            fileExtension = "jpg";
        }

        // The millisecond timestamp keeps names distinct over time; two calls with the same base
        // in the same millisecond produce the same name.
        fileLongName = String.valueOf(System.currentTimeMillis());
        return fileNameBase + fileLongName + "." + fileExtension;
    }
}
