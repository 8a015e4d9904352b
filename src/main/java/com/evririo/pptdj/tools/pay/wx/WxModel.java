/*
 * Wraps the WeChat open SDK as a lazily created singleton that sends pay and sign-in requests and
 * relays sign-in outcomes to one stored listener. Constructing it registers the app with WeChat
 * using the application context and the id from InitManager, so payWX and loginWX can send at
 * once. Results come back asynchronously: loginWX stores the listener, and success, cancel and
 * error forward to it. The two sync URLs and the result show type are plain values held for other
 * code to set and read.
 */
package com.evririo.pptdj.tools.pay.wx;

import android.content.Context;

import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.tools.init.InitManager;
import com.evririo.pptdj.tools.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxModel {

    private static WxModel mInstance;
    private IWXAPI mWxApi; // IWXAPI 是第三方app和微信通信的openapi接口
    /**
     * Set by registerToWX and used as the context for toasts.
     */
    public Context sContext; // 上下文
    private String sPaySucessSyncUrl;
    private int sPayResultShowType;
    private String sPayFailSyncUrl;
    public interface WXListener {
        void onError(String errorMsg);
        void onCancel();
        void onSuccess(String resultCode);
    }

    private WXListener wxListener;

    public static  synchronized WxModel getInstance() {
        if (mInstance == null) {
            mInstance = new WxModel();
        }
        return mInstance ;
    }

    /**
     * Each new instance registers at once, so the SDK object exists before any send.
     */
    public WxModel(){
        if (mWxApi == null) {
            registerToWX(LocalApplication.getInstance(), InitManager.getInstance().getMpAppId());
        }
    }


    /**
     * 注册到微信
     *
     * @param context
     *            上下文
     */
    public void registerToWX(Context context, String id) {
        mWxApi = WXAPIFactory.createWXAPI(context, id, true);
        // Registers the same id that createWXAPI was given, before any sendReq.
        mWxApi.registerApp(id);
        sContext = context;
    }

    /**
     * 微信支付
     */
    public void payWX(PayWxInfo payReqJosn) {
        // Without WeChat only a toast is shown; payWX takes no listener, so callers get no other
        // signal.
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtil.showToast(sContext, "未安装微信");
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = payReqJosn.appId;
        payReq.partnerId = payReqJosn.partnerId;
        payReq.prepayId = payReqJosn.prepayId;
        payReq.nonceStr = payReqJosn.nonceStr;
        payReq.timeStamp = payReqJosn.timeStamp;
        // The order's packageName fills the SDK's packageValue, and extData is sent empty.
        payReq.packageValue = payReqJosn.packageName;
        payReq.sign = payReqJosn.sign;
        payReq.extData = "";
        mWxApi.sendReq(payReq);
    }

    /**
     * The listener is stored only after sendReq and only when WeChat is installed. Without WeChat
     * the given listener gets onError at once.
     */
    public void loginWX(WXListener wxListener){
        if(!mWxApi.isWXAppInstalled()){
            ToastUtil.showToast(sContext, "未安装微信");
            wxListener.onError("未安装微信");
            return;
        }else {
            SendAuth.Req req=new SendAuth.Req();
            // Requests the snsapi_userinfo scope with the fixed state value none.
            req.scope="snsapi_userinfo";
            req.state="none";//自定义
            mWxApi.sendReq(req);
            this.wxListener = wxListener;
        }
    }
    /**
     * 构建ID
     *
     * @param type
     *            传递的参数
     */
    private String buildTransaction(String type) {
        // Appends the current time in milliseconds to the type: type pay at 1234 ms gives pay1234,
        // and a null type gives just 1234.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public String getsPaySucessSyncUrl() {
        return sPaySucessSyncUrl;
    }

    public void setsPaySucessSyncUrl(String sPaySucessSyncUrl) {
        this.sPaySucessSyncUrl = sPaySucessSyncUrl;
    }

    public int getsPayResultShowType() {
        return sPayResultShowType;
    }

    public void setsPayResultShowType(int sPayResultShowType) {
        this.sPayResultShowType = sPayResultShowType;
    }

    public String getsPayFailSyncUrl() {
        return sPayFailSyncUrl;
    }

    public void setsPayFailSyncUrl(String sPayFailSyncUrl) {
        this.sPayFailSyncUrl = sPayFailSyncUrl;
    }

    public IWXAPI getWxApi() {
        return mWxApi;
    }

    public void setWxApi(IWXAPI mWxApi) {
        this.mWxApi = mWxApi;
    }

    /**
     * 成功回调
     */
    public void success(String code) {
        // Needs a listener stored by an earlier loginWX; that listener stays stored after this
        // call, so later results reach it too.
        wxListener.onSuccess(code);
    }

    public void cancel(){
        // Does nothing when loginWX has not stored a listener.
        if(wxListener!=null){
            wxListener.onCancel();
        }
    }

    /**
     * 失败回调 (e.g. auth denied); does nothing when no listener has been stored.
     */
    public void error(String errorMsg){
        if(wxListener!=null){
            wxListener.onError(errorMsg);
        }
    }

}
