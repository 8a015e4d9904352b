/*
 * Exposes native app functions to JavaScript running in a WebView. Each @JavascriptInterface
 * method takes JSON text from the page, parses it with JsonUtil or Gson, and then either returns a
 * JSON string at once or acts on the app. WebView calls these methods on a background bridge
 * thread, so work that touches views or starts activities is posted to the UI thread through
 * activity.runOnUiThread or the static main-looper handler. State is shared with the rest of the
 * app through LoginManager's singleton flags, SharedPreUtil records keyed by user id, EventBus
 * events and the WxModel singleton. The constructor must receive the host activity and callback
 * before the page calls in, since most methods dereference them.
 */
package com.evririo.pptdj.jscall;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.base.code.application.BaseApplication;
import com.base.connect.jsons.JsonUtil;
import com.base.util.NetworkUtils;
import com.base.util.ToastUtil;
import com.base.widget.activity.manager.ActivitysManager;
import com.google.gson.Gson;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.WebTitleInfo;
import com.evririo.pptdj.bean.js.ApplyMatchJsBean;
import com.evririo.pptdj.bean.js.CopyJsBean;
import com.evririo.pptdj.bean.js.EncryptJsBean;
import com.evririo.pptdj.bean.js.LocationInfo;
import com.evririo.pptdj.bean.js.MsgRedPointJsBean;
import com.evririo.pptdj.bean.js.OpenBrowserJsBean;
import com.evririo.pptdj.bean.js.OpenViewJsonBean;
import com.evririo.pptdj.bean.js.OpenViewParams;
import com.evririo.pptdj.bean.js.OpenWebViewJsBean;
import com.evririo.pptdj.bean.js.ShowAlertJsBean;
import com.evririo.pptdj.bean.js.ToastJsBean;
import com.evririo.pptdj.bean.request.BaseRequestValueInfo;
import com.evririo.pptdj.bean.request.SelectAddressParam;
import com.evririo.pptdj.bean.request.UpdateUserInfoRequestInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.function.match.AgainstInfoDialog;
import com.evririo.pptdj.function.web.inf.IJsCallBack;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.pay.bean.PayParam;
import com.evririo.pptdj.tools.pay.bean.PointPayParam;
import com.evririo.pptdj.tools.pay.wx.PayWxInfo;
import com.evririo.pptdj.tools.pay.wx.WxModel;
import com.evririo.pptdj.tools.pay.zfb.PayRequestInfo;
import com.evririo.pptdj.tools.pay.zfb.ZfbModel;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.tools.util.SharedPreUtil;
import com.evririo.pptdj.tools.util.SignUtil;
import com.evririo.pptdj.tools.util.Util;
import com.evririo.pptdj.widget.dialog.WaitDialog;
import com.evririo.pptdj.widget.dialog.WebCommonDialog;
import com.evririo.pptdj.widget.dialog.WebDialogParam;

import io.reactivex.observers.DefaultObserver;

import java.net.URLEncoder;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * js交互类
 */
public class JsCallAndroid {
    public static final String JS_CALL = "JsCallAndroid";
    /**
     * Receives the parsed title info from setNavigationBar.
     */
    private IJsCallBack iJsCallBack;
    private WebView webView;
    /**
     * Host activity, used to hop to the UI thread, start activities and finish itself.
     */
    private Activity activity;
    private static final int SHOW_TOAST = 1;
    /**
     * Bound to the main looper so a toast requested from the bridge thread is shown on the UI
     * thread. It is static, so every instance shares it. Only SHOW_TOAST is handled and any other
     * what value is ignored.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_TOAST:
                    ToastUtil.showToast(LocalApplication.getInstance(), (String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    public JsCallAndroid(IJsCallBack iJsCallBack, Activity activity, WebView webView) {
        this.iJsCallBack = iJsCallBack;
        this.webView = webView;
        this.activity = activity;
    }

    private int uploadPicRequestCode = 0;

    //简单Toast
    @JavascriptInterface
    public void toast(String json) {
        try {
            // Any exception from parsing or from reading msg is caught and printed, so malformed
            // JSON shows no toast.
            ToastJsBean jsBean = JsonUtil.parsData(json, ToastJsBean.class);
            // The message is sent to the main-looper handler instead of toasting here, because
            // this method runs on the bridge thread.
            Message message = new Message();
            message.what = SHOW_TOAST;
            message.obj = jsBean.msg;
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //复制文字到剪贴板
    @JavascriptInterface
    public void copyString(String json) {
        try {
            // Writes the msg field to the clipboard as plain text, using the application context
            // rather than the activity. Failures are caught and printed.
            CopyJsBean copyJsBean = JsonUtil.parsData(json, CopyJsBean.class);
            ClipboardManager cm = (ClipboardManager) LocalApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(copyJsBean.msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setNavigationBar(String json) {
        // There is no try/catch and no thread switch here. The callback receives the parsed info
        // on the bridge thread.
        WebTitleInfo webTitleInfo = JsonUtil.parsData(json, WebTitleInfo.class);
        iJsCallBack.setTitle(webTitleInfo);
    }


    //获取版本信息
    @JavascriptInterface
    public String getVersionCode() {
        // Returns an object such as {"VersionCode":12}. The key is a non-null literal, so the
        // catch only satisfies the checked JSONException.
        int versionCode = Util.getVersionCode(LocalApplication.getInstance());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("VersionCode", versionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //获取版本信息
    @JavascriptInterface
    public String getVersionName() {
        // Same shape as getVersionCode, but under the key VersionName with the version name
        // string.
        String versionName = Util.getVersionName(LocalApplication.getInstance());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("VersionName", versionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //获取用户信息
    @JavascriptInterface
    public String getUserInfo() {
        final UserInfo userInfo = LoginManager.getInstance().getUserInfo();
        // With no logged-in user the page receives an empty string rather than JSON.
        if (userInfo == null) {
            return "";
        } else {
            // Only nickname, avatar URL, user number and mobile number are copied into the
            // returned object, so other UserInfo fields never reach the page.
            UpdateUserInfoRequestInfo userInfoRequestInfo = new UpdateUserInfoRequestInfo();
            userInfoRequestInfo.NickName = userInfo.NickName;
            userInfoRequestInfo.AvatarUrl = userInfo.getAvatarUrl();
            userInfoRequestInfo.UserNumber = userInfo.UserNumber;
            userInfoRequestInfo.MobileNumber = userInfo.MobileNumber;
            return JsonUtil.objectToString(userInfoRequestInfo);
        }
    }

    //打开新的webview
    @JavascriptInterface
    public void openWebView(final String url) {
        // The argument is JSON, and it is parsed for its url field. With a null activity nothing
        // happens, and parsing and navigation happen on the UI thread.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        OpenWebViewJsBean jsBean = JsonUtil.parsData(url, OpenWebViewJsBean.class);
                        IntentUtil.toWebActivity(activity, jsBean.url, "", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //关闭当前webview
    @JavascriptInterface
    public void closeWebView() {
        // finish() is posted to the UI thread because this call arrives on the bridge thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }


    //服务端返回未读消息ID，客户端对比本地已读ID，决定是否显示未读红点
    @JavascriptInterface
    public String updateRedDot(String json) {
        // Compares the server's newest unread ids with the locally stored read ids for the current
        // user. The local record is kept in SharedPreUtil under the user id as a string. Example:
        // UnreadLetterId 15 against ReadLetterId 12 sets the personal flag to true. UnreadNoticeId
        // 7 against ReadNoticeId 7 sets the notice flag to false, because the test is a strict
        // greater-than.
        CLog.e("reddotJson", json);
        MsgRedPointJsBean msgRedPointJsBean = JsonUtil.parsData(json, MsgRedPointJsBean.class);
        final String localJson = SharedPreUtil.getString(LocalApplication.getInstance(), "" + LoginManager.getInstance().getUserId());
        final MsgRedPointJsBean localMsgRedPointJsBean;
        // When nothing is stored yet, a fresh bean with its default read ids is compared instead.
        if (TextUtils.isEmpty(localJson)) {
            localMsgRedPointJsBean = new MsgRedPointJsBean();
        } else {
            localMsgRedPointJsBean = JsonUtil.parsData(localJson, MsgRedPointJsBean.class);
        }

        if (msgRedPointJsBean.UnreadLetterId > localMsgRedPointJsBean.ReadLetterId) {
            LoginManager.getInstance().isHasNewPersonalMsg = true;
        } else {
            LoginManager.getInstance().isHasNewPersonalMsg = false;
        }
        if (msgRedPointJsBean.UnreadNoticeId > localMsgRedPointJsBean.ReadNoticeId) {
            LoginManager.getInstance().isHasNewNoticeMsg = true;
        } else {
            LoginManager.getInstance().isHasNewNoticeMsg = false;
        }

        // Writes the local record back with its read ids unchanged, so a record exists for this
        // user afterwards.
        SharedPreUtil.put(LocalApplication.getInstance(), "" + LoginManager.getInstance().getUserId(), JsonUtil.objectToString(localMsgRedPointJsBean));
        // Tells listeners to redraw the red dots from the LoginManager flags set above.
        EventBus.getDefault().post(new Event.UpdateMsgRedPointEvent());
        // Returns the local JSON as it stood before this call, not the server values.
        return localJson;
    }

    //读取通知消息ID并保存
    @JavascriptInterface
    public void clearNoticeId(String json) {
        // Records the notice id the page reports as read and clears the notice flag. Only
        // ReadNoticeId is overwritten, and the stored ReadLetterId is kept by merging into the
        // existing record before writing it back.
        CLog.e("redNoticeJson", json);
        try {
            MsgRedPointJsBean msgRedPointJsBean = JsonUtil.parsData(json, MsgRedPointJsBean.class);
            final String localJson = SharedPreUtil.getString(LocalApplication.getInstance(), "" + LoginManager.getInstance().getUserId());
            MsgRedPointJsBean localMsgRedPointJsBean = JsonUtil.parsData(localJson, MsgRedPointJsBean.class);
            // A missing or unparsable stored record yields null, so a new bean is used instead.
            if (localMsgRedPointJsBean == null) {
                localMsgRedPointJsBean = new MsgRedPointJsBean();
            }
            localMsgRedPointJsBean.ReadNoticeId = msgRedPointJsBean.ReadNoticeId;
            LoginManager.getInstance().isHasNewNoticeMsg = false;
            SharedPreUtil.put(LocalApplication.getInstance(), "" + LoginManager.getInstance().getUserId(), JsonUtil.objectToString(localMsgRedPointJsBean));
            EventBus.getDefault().post(new Event.UpdateMsgRedPointEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //读取私信ID并保存
    @JavascriptInterface
    public void clearLetterId(String json) {
        // Mirror of clearNoticeId for private letters. Only ReadLetterId is replaced, the stored
        // notice id is preserved, and the personal-message flag is cleared.
        CLog.e("redLetterJson", json);
        try {
            MsgRedPointJsBean msgRedPointJsBean = JsonUtil.parsData(json, MsgRedPointJsBean.class);
            final String localJson = SharedPreUtil.getString(LocalApplication.getInstance(), "" + LoginManager.getInstance().getUserId());
            MsgRedPointJsBean localMsgRedPointJsBean = JsonUtil.parsData(localJson, MsgRedPointJsBean.class);
            if (localMsgRedPointJsBean == null) {
                localMsgRedPointJsBean = new MsgRedPointJsBean();
            }
            localMsgRedPointJsBean.ReadLetterId = msgRedPointJsBean.ReadLetterId;
            LoginManager.getInstance().isHasNewPersonalMsg = false;
            SharedPreUtil.put(LocalApplication.getInstance(), "" + LoginManager.getInstance().getUserId(), JsonUtil.objectToString(localMsgRedPointJsBean));
            EventBus.getDefault().post(new Event.UpdateMsgRedPointEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示提示弹窗
    @JavascriptInterface
    public void showAlert(final String json) {
        // The dialog is built on the UI thread. Parsing errors are caught inside the posted task.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ShowAlertJsBean showAlertJsBean = JsonUtil.parsData(json, ShowAlertJsBean.class);
                    Util.showAlertDialog(activity, showAlertJsBean.title,
                            showAlertJsBean.msg, showAlertJsBean.buttonTitle);
                    CLog.e("jsAlert", "show Alert:" + json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //报名比赛：未登录跳转登录，否则校验报名后进入报名页
    @JavascriptInterface
    public void applyMatch(final String json) {
        // Parses the match id on the UI thread. A null bean does nothing, and a logged-out user is
        // sent to login instead.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final ApplyMatchJsBean applyMatchJsBean = JsonUtil.parsData(json, ApplyMatchJsBean.class);
                    if (applyMatchJsBean != null) {
                        if (!LoginManager.getInstance().isLogin()) {
                            IntentUtil.toLoginActivity(activity);
                        } else {
                            // The wait dialog is shown before the applyCheck request and dismissed
                            // in both onNext and onError, so it is not left open on either
                            // outcome. Only a successful check opens the apply page for that
                            // match.
                            WaitDialog.showDialog(activity);
                            HttpUtil.applyCheck(applyMatchJsBean.matchId).subscribe(new DefaultObserver() {
                                @Override
                                public void onNext(Object value) {
                                    WaitDialog.dismissDialog();
                                    IntentUtil.toMatchApplyActivity(activity, applyMatchJsBean.matchId, 1);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    WaitDialog.dismissDialog();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示登录
     */
    @JavascriptInterface
    public void showLoginView() {
        // Starts the login activity on the UI thread whatever the current login state.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IntentUtil.toLoginActivity(activity);
            }
        });
    }

    /**
     * 加密
     */
    @JavascriptInterface
    public String encrypt(final String json) {
        // Merges the client's common request fields into the page's data JSON and passes the
        // result, with a random index r from 0 to 7, to SignUtil.des. The output is URL-encoded as
        // UTF-8 and returned as {"Data":…, "R":r, "Type":type}, so R travels with the data it was
        // used for. Keys already present in the page data with the same names are replaced. Any
        // failure, including data that is not a JSON object, returns an empty string.
        try {
            EncryptJsBean encryptJsBean = JsonUtil.parsData(json, EncryptJsBean.class);
            JSONObject orgJsonObject = new JSONObject(encryptJsBean.data);
            BaseRequestValueInfo baseRequestValueInfo = new BaseRequestValueInfo();
            orgJsonObject.put("UserId", baseRequestValueInfo.UserId);
            orgJsonObject.put("Token", baseRequestValueInfo.Token);
            orgJsonObject.put("DeviceType", baseRequestValueInfo.DeviceType);
            orgJsonObject.put("Imei", baseRequestValueInfo.Imei);
            orgJsonObject.put("Channel", baseRequestValueInfo.Channel);
            orgJsonObject.put("ClientTimestamp", baseRequestValueInfo.ClientTimestamp);
            orgJsonObject.put("Ver", baseRequestValueInfo.Ver);
            orgJsonObject.put("PackageType", baseRequestValueInfo.PackageType);
            orgJsonObject.put("AliDeviceId", baseRequestValueInfo.AliDeviceId);
            orgJsonObject.put("PackageName", baseRequestValueInfo.PackageName);
            orgJsonObject.put("SourceType", baseRequestValueInfo.SourceType);
            int r = new Random().nextInt(8);
            String desData = URLEncoder.encode(SignUtil.des(orgJsonObject.toString(), r), "UTF-8");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Data", desData);
            jsonObject.put("R", r);
            jsonObject.put("Type", encryptJsBean.type);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * js调用原生打开界面功能
     */
    @JavascriptInterface
    public void openView(final String json) {
        // The wrapper JSON is parsed on the bridge thread, and a null result does nothing.
        // Navigation then runs on the UI thread.
        final OpenViewJsonBean openViewJsonBean = JsonUtil.parsData(json, OpenViewJsonBean.class);
        if (openViewJsonBean != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Dispatches on type 1 to 5, and any other type does nothing. Types 1, 4
                        // and 5 parse attributejson again into OpenViewParams and read only the
                        // field they need. Example: type 4 with NewsId 42 opens the URL from
                        // HttpUtil.getInfoDetailUrl(42) in the web activity with a fixed title.
                        if (openViewJsonBean.type == 1) {//跳转到比赛详情
                            OpenViewParams openViewParams = JsonUtil.parsData(
                                    openViewJsonBean.attributejson, OpenViewParams.class);
                            long matchId = openViewParams.MatchId;
                            IntentUtil.toMatchDetailActivity(activity, matchId);
                        } else if (openViewJsonBean.type == 2) { //跳转到比赛大厅
                            IntentUtil.toMainActivity(activity, null);
                        } else if (openViewJsonBean.type == 3) { //跳转到我的比赛
                            // My-matches requires login, so a logged-out user is sent to the login
                            // screen instead.
                            if (LoginManager.getInstance().isLogin()) {
                                IntentUtil.toMineGameActivity(activity, LoginManager.getInstance().getUserInfo());
                            } else {
                                IntentUtil.toLoginActivity(activity);
                            }
                        } else if (openViewJsonBean.type == 4) { //跳转到新闻详情
                            OpenViewParams openViewParams = JsonUtil.parsData(
                                    openViewJsonBean.attributejson, OpenViewParams.class);
                            long newsid = openViewParams.NewsId;
                            String infoDetailUrl = HttpUtil.getInfoDetailUrl(newsid);
                            IntentUtil.toWebActivity(activity, infoDetailUrl, "", "精彩内容");
                        } else if (openViewJsonBean.type == 5) { //跳转到web界面
                            OpenViewParams openViewParams = JsonUtil.parsData(
                                    openViewJsonBean.attributejson, OpenViewParams.class);
                            IntentUtil.toWebNoToolbarActivity(activity, openViewParams.LinkUrl);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }


    /**
     * 使用系统默认浏览器打开网页
     */

    @JavascriptInterface
    public void openBrowser(final String jsonstr) {
        // Sends an implicit ACTION_VIEW intent with the page-supplied URL, so the system picks the
        // handler. An empty url is ignored.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OpenBrowserJsBean openBrowserJsBean = JsonUtil.parsData(jsonstr, OpenBrowserJsBean.class);
                if (!TextUtils.isEmpty(openBrowserJsBean.url)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri contentUrl = Uri.parse(openBrowserJsBean.url);
                    intent.setData(contentUrl);
                    activity.startActivity(intent);
                }
            }
        });

    }

    /**
     * 关闭比赛对阵弹窗
     */

    @JavascriptInterface
    public void closeMatchAgainstDialog() {
        // Dismisses the match-against dialog through its static method on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AgainstInfoDialog.dismissDialog();
            }
        });
    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    public void payWX(String data) {
        // The page sends a PayParam with an encoded Data string and an index R.
        // SignUtil.decode(Data, R) yields the JSON for PayRequestInfo. The success URL, failure
        // URL and result-show type are stored on the WxModel singleton before payWX is called, so
        // the singleton holds them when payment starts. The payArgs JSON is then parsed into
        // PayWxInfo. The raw data is logged whether or not parsing produced a PayParam.
        PayParam payParam = new Gson().fromJson(data, PayParam.class);
        if (payParam != null) {
            String result = payParam.getData();
            int r = payParam.getR();

            PayRequestInfo zfbRequestInfo = new Gson().fromJson(SignUtil.decode(result, r), PayRequestInfo.class);

            WxModel.getInstance().setsPaySucessSyncUrl(zfbRequestInfo.getPaySucessSyncUrl());
            WxModel.getInstance().setsPayFailSyncUrl(zfbRequestInfo.getPayFailSyncUrl());
            WxModel.getInstance().setsPayResultShowType(zfbRequestInfo.getPayResultShowType());

            PayWxInfo wxinfo = JsonUtil.parsData(zfbRequestInfo.getPayArgs(), PayWxInfo.class);
            WxModel.getInstance().payWX(wxinfo);
        }
        CLog.e(getClass().getName(), "微信支付--" + data);
    }

    /**
     * 支付宝支付
     */
    @JavascriptInterface
    public void payZFB(String data) {
        // Decodes the request the same way as payWX. A new ZfbModel is built per call from the
        // whole request info, and payment is started with the activity and the raw payArgs string.
        // This runs on the bridge thread.
        PayParam payParam = new Gson().fromJson(data, PayParam.class);
        if (payParam != null) {
            String result = payParam.getData();
            int r = payParam.getR();

            PayRequestInfo zfbRequestInfo = new Gson().fromJson(SignUtil.decode(result, r), PayRequestInfo.class);

            ZfbModel model = new ZfbModel(zfbRequestInfo);
            model.pay(activity, zfbRequestInfo.getPayArgs());
        }
        CLog.e(getClass().getName(), "支付宝支付--" + data);
    }

    /**
     * 积分支付，未登录跳转登录，未设置支付密码时提示去设置
     */
    @JavascriptInterface
    public void pointPay(String data) {
        // The checks run in order: network first, then login, then the pay-password flag. Only
        // IsSetPayPassword equal to 1 posts ShowPointPay with the page's type. Any other value
        // posts a prompt dialog whose second option leads to setting a pay password.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            ToastUtil.showToast(BaseApplication.getInstance(), "网络连接异常");
        } else if (!LoginManager.getInstance().isLogin()) {
            IntentUtil.toLoginActivity(activity);
        } else {
            if (LoginManager.getInstance().getUserInfo().IsSetPayPassword == 1) {
                PointPayParam payParam = new Gson().fromJson(data, PointPayParam.class);
                EventBus.getDefault().post(new Event.ShowPointPay(payParam.getType()));
            } else {
                WebDialogParam param = new WebDialogParam();
                param.setTitle("提示");
                param.setContent("您还未设置支付密码，请设置后再试");
                param.setOptText1("取消");
                param.setOptType1(WebCommonDialog.CANCEL);
                param.setOptText2("去设置");
                param.setOptType2(WebCommonDialog.SET_PAY_PASSWORD);
                EventBus.getDefault().post(new Event.WebShowDialog(param));
            }

        }
    }

    /**
     * web调用原生显示弹框事件
     */
    @JavascriptInterface
    public void showDialog(String json) {
        // The page's JSON is deserialized straight into WebDialogParam and forwarded by EventBus.
        // The subscriber shows the dialog.
        WebDialogParam param = new Gson().fromJson(json, WebDialogParam.class);
        EventBus.getDefault().post(new Event.WebShowDialog(param));
    }

    /**
     * 选择地址回调
     */
    @JavascriptInterface
    public void selectAddress(String data) {
        //关闭当前页面并回传选择的地址
        ActivitysManager.getActivitysManager().currentActivity().finish();
        // This runs after the top activity from ActivitysManager has been finished. Round-tripping
        // through SelectAddressParam keeps only the fields that class declares, because Gson drops
        // unknown keys. The JSON is URL-encoded and posted as a LoadWebFunction named
        // SelectAddressCallBack for the receiving page.
        SelectAddressParam selectAddressParam = new Gson().fromJson(data, SelectAddressParam.class);
        String paramStr = new Gson().toJson(selectAddressParam);

        EventBus.getDefault().post(new Event.LoadWebFunction("SelectAddressCallBack", URLEncoder.encode(paramStr)));
    }


    /**
     * 获取定位信息
     */
    @JavascriptInterface
    public String getLocationInfo() {
        // Returns an empty string when no last known location is available.
        Location location = Util.getLastKnownLocation();
        if (location == null) {
            return "";
        }
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.longitude = location.getLongitude();
        locationInfo.latitude = location.getLatitude();
        locationInfo.speed = location.getSpeed();
        locationInfo.accuracy = location.getAccuracy();
        locationInfo.altitude = location.getAltitude();
        // Horizontal accuracy reuses getAccuracy(). Vertical accuracy is read only on API 26 (O)
        // and above, and otherwise keeps the LocationInfo default.
        locationInfo.horizontalAccuracy = location.getAccuracy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            locationInfo.verticalAccuracy = location.getVerticalAccuracyMeters();
        }
        return JsonUtil.objectToString(locationInfo);
    }


}
