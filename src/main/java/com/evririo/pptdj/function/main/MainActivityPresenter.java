/*
 * Drives the main screen: it checks a remote version record and shows an update dialog when the
 * server's inner version beats the installed one, and it turns a push payload into navigation by
 * its type. It opens the store page only after login and a granted location permission. Between
 * subscribe() and unsubscribe() it listens on the default EventBus and switches tabs on the view
 * in response to events. The view supplies the Activity for every launch and dialog.
 */
package com.evririo.pptdj.function.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.base.connect.jsons.JsonUtil;
import com.base.util.DialogUtil;
import com.base.util.StringUtil;
import com.evririo.pptdj.R;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.notification.PushDataInfo;
import com.evririo.pptdj.bean.notification.PushInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.bean.response.UpdateVersionDetailInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.function.login.LoginActivity;
import com.evririo.pptdj.function.match.MatchDetailActivity;
import com.evririo.pptdj.function.permission.PermissionCallback;
import com.evririo.pptdj.function.permission.PermissionsHelp;
import com.evririo.pptdj.function.update.UpdateView;
import com.evririo.pptdj.function.web.WebToolbarActivity;
import com.evririo.pptdj.menum.ELoginStaute;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.tools.util.Util;

import io.reactivex.observers.DefaultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityPresenter implements MainActivityContract.Presenter {
    MainActivityContract.View mView;
    /**
     * Static and volatile, so any thread can read it; it is true only between subscribe() and
     * unsubscribe().
     */
    public static volatile boolean isAlive=false;

    public MainActivityPresenter(MainActivityContract.View iMainActivity) {
        mView=iMainActivity;
        Util.getLastKnownLocation();
    }

    @Override
    public void checkUpdate() {
        try {
            HttpUtil.versionUpdate().subscribe(new DefaultObserver<ResultInfo<UpdateVersionDetailInfo>>() {
                @Override
                public void onNext(ResultInfo<UpdateVersionDetailInfo> resultInfo) {
                    UpdateVersionDetailInfo response=resultInfo.Data;
                    // A missing Data body or an UpdateType of 0 means no update is offered, so
                    // nothing is shown.
                    if(response==null||response.UpdateType==0){
                        return;
                    }
                    try {
                        // An empty InnerVersion stays 0, and 0 never exceeds the installed code. A
                        // non-numeric one throws inside this try and is only printed. Example:
                        // "25" against installed 24 shows the dialog.
                        int versionInt=0;
                        if(!StringUtil.isEmpty(response.InnerVersion)){
                            versionInt=Integer.valueOf(response.InnerVersion);
                        }
                        if(isUpdateVersion(versionInt)){
                           UpdateView.showDialog(mView.getActivity(),response);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Request failures are only logged; the user sees nothing.
                    CLog.e("wulianshu","abc");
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
    public void initPushData(Intent dataIntent) {
        // A missing extra yields null and the method does nothing.
        PushInfo info = dataIntent.getParcelableExtra("push_data_key");
        if(info!=null){
            // Data is parsed once for every type: type 1 reads LinkUrl, 2 reads MatchId, and 3 and
            // 4 read NewsId. Any other PushType is ignored.
            PushDataInfo dataInfo = JsonUtil.parsData(info.Data, PushDataInfo.class);
            if(info.PushType==1){
                //H5
                if(LoginManager.getInstance().isLogin()){
                    Intent i = new Intent(mView.getActivity(), WebToolbarActivity.class);
                    String url = HttpUtil.getUrl(dataInfo.LinkUrl);
                    i.putExtra("loadUrl", url);
                    i.putExtra("errUrl", "");
                    i.putExtra("title", "");
                    mView.getActivity().startActivity(i);
                }else{
                    Intent i = new Intent(mView.getActivity(), LoginActivity.class);
                    mView.getActivity().startActivity(i);
                }

            }else if(info.PushType==2){
                  //赛事详情
                Intent iDetail = new Intent(mView.getActivity(), MatchDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("matchId", dataInfo.MatchId);//赛事ID
                iDetail.putExtras(bundle);
                mView.getActivity().startActivity(iDetail);
            }else if(info.PushType==3){
                //资讯（H5）
                String url = HttpUtil.getInfoDetailUrl(dataInfo.NewsId);
                // Type 3 opens the news page with a toolbar; type 4 below opens the same URL
                // without one.
                IntentUtil.toWebActivity(mView.getActivity(),url,"","精彩内容");

            }else if(info.PushType==4){
                //资讯（H5）没有ToolBar
                String url = HttpUtil.getInfoDetailUrl(dataInfo.NewsId);
                IntentUtil.toWebNoToolbarActivity(mView.getActivity(), url);
            }
        }

    }

    @Override
    public void toStoreActivity() {


        // Without a login, the user goes to login and no permission is requested.
        if(!LoginManager.getInstance().isLogin()){
            IntentUtil.toLoginActivity(mView.getActivity());
        } else {

            // Asks for fine and coarse location with request code 1, and opens the store web page
            // only on grant.
            new PermissionsHelp().requestPermission(mView.getActivity(), 1, new PermissionCallback() {
                @Override
                public void grantPermission(String[] permissions) {
                    String url = HttpUtil.getStoreUrl();
                    IntentUtil.toWebActivity(mView.getActivity(), url, "", "门店");
                }

                @Override
                public void denyPermission(String[] permissions) {
                    // Denying the permission ends the whole process through the application.
                    LocalApplication.getInstance().onKillProcess();
                }

                @Override
                public void denyNotRemindPermission(String[] permissions) {
                    // On a permanent denial the dialog's click listener takes no action, so the
                    // store never opens.
                    DialogUtil.showAlertDialogWithBtnEvent(mView.getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert, "提示",
                            "EGShow需要开启相关权限，否则无法正常使用，请前往设置页面开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                }
            }, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    /**
     * Compares the server code with the installed versionCode. If the package lookup fails, the
     * local code stays 0, so any positive server code counts as newer. Example: 25 vs 24 gives
     * true; 24 vs 24 gives false.
     */
    private boolean isUpdateVersion(int versionCode) {
        boolean isNewer=false;
        int localVersionCode=0;
        try {
            PackageInfo pi = mView.getActivity().getPackageManager().getPackageInfo(LocalApplication.getInstance().getPackageName(), 0);
            localVersionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(versionCode>localVersionCode){
            isNewer=true;
        }
        return isNewer;
    }

    @Override
    public void subscribe() {
        // EventBus throws if the same object registers twice, so each subscribe() must be paired
        // with one unsubscribe().
        EventBus.getDefault().register(this);
        isAlive=true;
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        isAlive=false;
    }

    /**
     * The handlers run on the main thread because each one touches the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doSwitchPageEvent(Event.switchPageEvent switchPageEvent) {
        mView.selectTab(switchPageEvent.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(Event.LoginOutEvent loginOutEvent){
        // A logout always returns to the first tab.
        mView.selectTab(0);
        LoginManager.getInstance().isNeedShowMsgRedPoint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(final Event.LoginResultEvent loginResultEvent){
        // Only a successful login switches tabs; a null event or another status is ignored.
        if(loginResultEvent!=null && loginResultEvent.loginStaute==ELoginStaute.E_SUCCESS){
            mView.selectTab(0);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openMineTab(Event.OpenMineTab openMineTab){
        mView.openMineTab(openMineTab.isOpen);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoVideo(Event.GotoVideo event){
        // The tab is selected before ShowVideo is posted, so the video tab's receiver gets the id
        // after it has been brought forward.
        mView.selectTab(3);
        EventBus.getDefault().post(new Event.ShowVideo(event.videoId));
    }
}
