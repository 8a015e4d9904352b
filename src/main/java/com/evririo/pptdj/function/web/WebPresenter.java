/*
 * Connects the web screens to app-wide events: it receives pay results, dialog requests and
 * page-function calls from EventBus on the main thread, then acts on the view's web view or
 * activity. The view must pair subscribe with unsubscribe. initConfig hands this presenter, the
 * activity and the web view to LocalWebViewConfig, and setTitle forwards title data to the view.
 */
package com.evririo.pptdj.function.web;

import com.base.widget.activity.manager.ActivitysManager;
import com.evririo.pptdj.bean.WebTitleInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.function.web.inf.IJsCallBack;
import com.evririo.pptdj.local.LocalWebViewConfig;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.dialog.ConfirmOldPayPasswordDialog;
import com.evririo.pptdj.widget.dialog.WebCommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebPresenter implements WebToolbarContract.Presenter, IJsCallBack {
    private WebToolbarContract.View mView;

    public WebPresenter(WebToolbarContract.View mView) {
        this.mView = mView;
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
    public void initConfig() {
        LocalWebViewConfig.initConfig(this, mView.getMyActivity(), mView.getLocalWebView());
    }


    @Override
    public void setTitle(WebTitleInfo title) {
        mView.setTitleAction(title);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPayResult(Event.RefreshPayResult result) {
        // Only the screen whose activity is currently in front reacts, so other registered web
        // screens ignore the same event.
        if (ActivitysManager.getActivitysManager().currentActivity() == mView.getMyActivity()) {
            if (result != null) {

                // PayResultShowType 1: show the result inside the current web view
                if (result.Type == Event.RefreshPayResult.SUCCESS) {
                    // Show type 1 loads the result into the current web view; any other show type
                    // opens a new web activity with an empty error URL and title. The inline
                    // success case uses getWebUrl, every other case uses getUrl.
                    if (result.PayResultShowType == 1) {
                        mView.getLocalWebView().loadUrl(HttpUtil.getWebUrl(result.mPayResultUrl));
                    } else {
                        IntentUtil.toWebActivity(mView.getMyActivity(), HttpUtil.getUrl(result.mPayResultUrl), "", "");
                    }

                } else if (result.PayResultShowType == 1) {
                    mView.getLocalWebView().loadUrl(HttpUtil.getUrl(result.mPayResultUrl));
                } else {
                    IntentUtil.toWebActivity(mView.getMyActivity(), HttpUtil.getUrl(result.mPayResultUrl), "", "");
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowPointPay(Event.ShowPointPay message) {
        ConfirmOldPayPasswordDialog.showDialog(mView.getMyActivity(), message.type);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoadWebFunction(Event.LoadWebFunction event) {
        // Builds a javascript: URL calling the named function with one single-quoted string
        // argument; String.valueOf turns a null param into the text null.
        String url = String.format("javascript:%s('%s')", event.functionName, escapeJsString(String.valueOf(event.param)));

        mView.getLocalWebView().loadUrl(url);
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WebShowDialog(Event.WebShowDialog event) {


        WebCommonDialog.showDialog(mView.getMyActivity(), event.getWebDialogParam());


    }


}
