package com.base.widget.webView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.widget.help.LoadViewHelper;
import com.base.widget.inf.IloadViewResult;

import java.util.Map;

/**
 * WebView with JavaScript on, that shows a loading view while a page loads and a failed view (or
 * the error page) when it fails. Page events go to the nearest parent that is an
 * IloadViewResult, which hands them back to this view; without one they come here directly.
 */
public abstract class DefualtWebView extends WebView implements IloadViewResult {

    private LoadViewHelper mLoadViewHelper;
    private String mErrUrl;
    private boolean mLoadError;

    public DefualtWebView(Context context) {
        super(context);
        initWebView();
    }

    public DefualtWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public DefualtWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView();
    }

    /**
     * Runs in the constructor, before the settings are made.
     */
    public abstract void initDataBeforView();

    /**
     * The status views shown in place of this view.
     */
    public abstract LoadViewHelper.ILoadHelper getLocalLoadHelper();

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        initDataBeforView();
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mLoadError = false;
                getLoadViewResult().onLoadStart();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!mLoadError) {
                    getLoadViewResult().onLoadSuccess();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    onMainFrameError(request.getUrl().toString());
                }
            }
        });
    }

    /**
     * Loads loadUrl. When the page fails, errUrl (if not empty) is loaded instead, else the
     * failed view is shown. headers (may be null) are sent with the request.
     */
    public void init(String loadUrl, String errUrl, Map<String, String> headers) {
        mErrUrl = errUrl;
        loadUrl(loadUrl, headers);
    }

    private void onMainFrameError(String failingUrl) {
        mLoadError = true;
        if (mErrUrl != null && mErrUrl.length() > 0 && !mErrUrl.equals(failingUrl)) {
            loadUrl(mErrUrl);
        } else {
            getLoadViewResult().onLoadFailed();
        }
    }

    private IloadViewResult getLoadViewResult() {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof IloadViewResult) {
                return (IloadViewResult) parent;
            }
        }
        return this;
    }

    private LoadViewHelper getLoadViewHelper() {
        if (mLoadViewHelper == null) {
            mLoadViewHelper = new LoadViewHelper(getLocalLoadHelper());
        }
        return mLoadViewHelper;
    }

    @Override
    public void onLoadStart() {
        getLoadViewHelper().onLoadStart();
    }

    @Override
    public void onLoadSuccess() {
        getLoadViewHelper().onLoadSuccess();
    }

    @Override
    public void onLoadFailed() {
        getLoadViewHelper().onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        getLoadViewHelper().onLoadEmpty();
    }
}
