/*
 * Shows a web page full screen inside a LocalWebView that a WebPresenter drives through the
 * WebToolbarContract.View methods below. onCreate sets up the view, configures the presenter,
 * loads the page and then subscribes the presenter. onDestroy undoes this in reverse order. Back
 * presses step back through the page history before they leave the activity.
 */
package com.evririo.pptdj.function.web;

import android.app.Activity;
import android.os.Bundle;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.WebTitleInfo;
import com.evririo.pptdj.local.LocalActivity;
import com.evririo.pptdj.local.LocalWebView;
import com.evririo.pptdj.local.LocalWebViewSwipeRefreshLayout;

/**
 * Web page without a toolbar: the page fills the screen. Started with the extra "loadUrl".
 */
public class WebNoToolbarActivity extends LocalActivity implements WebToolbarContract.View {
    private LocalWebView localWebView;
    private WebToolbarContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_layout);
        LocalWebViewSwipeRefreshLayout refreshLayout = (LocalWebViewSwipeRefreshLayout) findViewById(R.id.web_referesh_layout);
        localWebView = (LocalWebView) findViewById(R.id.webview);
        refreshLayout.setWebChildView(localWebView);
        // Pull-to-refresh is switched off for this page, though the WebView is still attached to
        // the layout.
        refreshLayout.setEnabled(false);

        presenter = new WebPresenter(this);
        presenter.initConfig();
        // The order is: presenter config, then the page load with the "loadUrl" extra (null if the
        // extra is absent), then subscribe.
        localWebView.init(getIntent().getStringExtra("loadUrl"), "", null);
        presenter.subscribe();
    }

    @Override
    public void onBackPressed() {
        // The system back key walks back through pages visited inside the WebView, and closes the
        // activity only when that history is empty.
        if (localWebView.canGoBack()) {
            localWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is unsubscribed before the WebView it works on is destroyed, which mirrors
        // the setup order in onCreate.
        presenter.unsubscribe();
        localWebView.destroy();
        super.onDestroy();
    }

    @Override
    public Activity getMyActivity() {
        return this;
    }

    @Override
    public LocalWebView getLocalWebView() {
        return localWebView;
    }

    /**
     * There is no toolbar for the page's title and buttons.
     */
    @Override
    public void setTitleAction(WebTitleInfo title) {
    }
}
