/*
 * Full-screen web page with a toolbar, opened with loadUrl, errUrl and title extras, and the view
 * side of the web toolbar contract. initDataBeforView reads the extras, and initToolbarFunction
 * and initView bind the toolbar and web view. initData creates the WebPresenter, configures the
 * web view, loads the page and subscribes; onDestroy tears the web view down and unsubscribes.
 * Title data from setTitleAction re-binds the toolbar buttons, and its left item also decides what
 * the back key does.
 */
package com.evririo.pptdj.function.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.WebActionInfo;
import com.evririo.pptdj.bean.WebTitleInfo;
import com.evririo.pptdj.local.LocalWebView;
import com.evririo.pptdj.local.LocalWebViewSwipeRefreshLayout;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;

public class WebToolbarActivity extends BaseToolbarActivity implements View.OnClickListener, WebToolbarContract.View {
    private LocalWebView localWebView;
    private LocalWebViewSwipeRefreshLayout localWebViewSwipeRefreshLayout;
    /**
     * Filled from intent extras; a missing extra leaves null here.
     */
    private String loadUrl = "";
    private String errUrl = "";
    private String title = "";
    WebToolbarContract.Presenter presenter;
    WebTitleInfo webTitleInfo;

    TextView tvTitle;
    TextView tvRightMenu;
    ImageView ivBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_layout);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one so initDataBeforView reads its extras; the title
        // and page are then refreshed in this same instance.
        setIntent(intent);
        initDataBeforView();
        tvTitle.setText(title);
        localWebView.init(loadUrl, errUrl, null);
    }


    @Override
    protected void initToolbarFunction() {
        Toolbar toolbar = getToolbar();
        ivBack = (ImageView) toolbar.findViewById(R.id.iv_back);
        tvTitle = (TextView) toolbar.findViewById(R.id.tv_title);
        tvRightMenu = (TextView) toolbar.findViewById(R.id.tv_right_menu);
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        // Until setTitleAction binds a left item, the back image finishes the activity through
        // onClick; a later setOnClickListener on it replaces this.
        ivBack.setOnClickListener(this);
    }

    @Override
    protected int getToolbarInflateLayout() {
        return R.layout.view_toolbar_layout;
    }

    @Override
    public void initDataBeforView() {
        loadUrl = getIntent().getStringExtra("loadUrl");
        errUrl = getIntent().getStringExtra("errUrl");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        localWebViewSwipeRefreshLayout = (LocalWebViewSwipeRefreshLayout) findViewById(R.id.web_referesh_layout);
        localWebView = (LocalWebView) findViewById(R.id.webview);
        localWebViewSwipeRefreshLayout.setWebChildView(localWebView);
        // Refresh starts disabled and is enabled only while the page is scrolled to the top, with
        // no other flag involved.
        localWebViewSwipeRefreshLayout.setEnabled(false);
        localWebView.addIOnScrollChangeListener(new LocalWebView.IOnScrollChangeListener() {

            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (localWebView.getScrollY() == 0) {
                    localWebViewSwipeRefreshLayout.setEnabled(true);
                } else {
                    localWebViewSwipeRefreshLayout.setEnabled(false);

                }

            }
        });
        localWebViewSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the current loadUrl, which reflects the latest intent, and hides the
                // spinner immediately.
                localWebView.init(loadUrl, errUrl, null);
                localWebViewSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new WebPresenter(this);
        // The web view is configured before the first load; subscribe then pairs with unsubscribe
        // in onDestroy.
        presenter.initConfig();
        localWebView.init(loadUrl, errUrl, null);
        presenter.subscribe();


    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {

        // Without title info or a left item, back behaves as usual.
        if (webTitleInfo == null || webTitleInfo.leftItem == null) {
            super.onBackPressed();
            return;
        }
        // Type 100 walks back through web history and falls back to the default back only when
        // there is none; 101 finishes; 102 loads the action as a URL with the current errUrl.
        if (webTitleInfo.leftItem.type == 100) {
            if (localWebView.canGoBack()) {
                localWebView.goBack();
            } else {
                super.onBackPressed();
                return;
            }
        } else if (webTitleInfo.leftItem.type == 101) {
            finish();
        } else if (webTitleInfo.leftItem.type == 102) {

            localWebView.init(webTitleInfo.leftItem.action, errUrl, null);

        } else if (webTitleInfo.leftItem.type == 103) {

            // Type 103 runs a page function named by the action with an empty string argument;
            // action goBackPage gives javascript:goBackPage('').
            String url = String.format("javascript:%s('%s')", webTitleInfo.leftItem.action, "");
            localWebView.loadUrl(url);
        } else {
            // Unknown types fall back to the default back behaviour.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The scroll listener, child views and parent link are removed before history is cleared
        // and destroy is called, so the web view is detached from the window when destroyed.
        if (localWebView != null) {
            localWebView.removeIOnScrollChangeListener();
            localWebView.removeAllViews();
            ((ViewGroup) localWebView.getParent()).removeView(localWebView);
            localWebView.setTag(null);
            localWebView.clearHistory();
            localWebView.destroy();
        }

        // The null check covers an activity destroyed before initData created the presenter.
        if (presenter != null) {
            presenter.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getMyActivity() {
        return this;
    }

    @Override
    public LocalWebView getLocalWebView() {

        return localWebView;
    }

    @Override
    public void setTitleAction(final WebTitleInfo titleInfo) {
        // Posted to the UI thread since it changes toolbar views; a null titleInfo is ignored and
        // keeps the previous webTitleInfo, which onBackPressed reads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleInfo != null) {
                    webTitleInfo = titleInfo;
                    tvTitle.setText("" + webTitleInfo.title);

                    setTitleButtonAction(tvRightMenu, webTitleInfo.rightItem);
                    setTitleButtonAction(ivBack, webTitleInfo.leftItem);
                }
            }
        });

    }

    /**
     * Text is replaced only when the item's title is non-empty. Type 103 calls a page function and
     * 104 turns a text button into a close icon; other unknown codes show the view with no new
     * listener.
     */
    private void setTitleButtonAction(View view, final WebActionInfo webActionInfo) {
        if (webActionInfo != null) {

            if (view instanceof TextView && !TextUtils.isEmpty(webActionInfo.title)) {
                ((TextView) view).setText(webActionInfo.title);

            }
            view.setVisibility(View.VISIBLE);
            if (webActionInfo.type == 103) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = String.format("javascript:%s('%s')", webActionInfo.action, "");
                        localWebView.loadUrl(url);
                    }
                });
            } else if (webActionInfo.type == 102) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        localWebView.init(webActionInfo.action, "", null);
                    }
                });
            } else if (webActionInfo.type == 101) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else if (webActionInfo.type == 100) {
                // Type 100 steps back in web history, or finishes when there is no history.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (localWebView.canGoBack()) {
                            localWebView.goBack();
                        } else {
                            finish();
                        }
                    }
                });
            } else if (webActionInfo.type == 104) {
                // Type 104 acts only on a TextView, clearing its text and using the close drawable
                // as background; on the back image it is shown with no new listener.
                if (view instanceof TextView) {
                    ((TextView) view).setText("");
                    view.setVisibility(View.VISIBLE);
                    view.setBackgroundResource(R.drawable.ic_head_close);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }
        } else {
            // A missing item hides the button; its old listener stays attached.
            view.setVisibility(View.GONE);
        }
    }


}
