/*
 * Hosts a LocalWebView inside a pull-to-refresh layout under a page header, and serves as the view
 * side of the web toolbar contract. initViews wires the views. initData then creates a
 * WebPresenter, lets it configure the web view, loads loadUrl with errUrl and registers the
 * presenter for events; onDestroyView undoes the registration. Title data arriving through
 * setTitleAction sets the header text and turns the right menu and back image into actions chosen
 * by each item's type code.
 */
package com.evririo.pptdj.function.web;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.WebActionInfo;
import com.evririo.pptdj.bean.WebTitleInfo;
import com.evririo.pptdj.function.main.MainActivity;
import com.evririo.pptdj.function.msg.MsgView;
import com.evririo.pptdj.local.LocalWebView;
import com.evririo.pptdj.local.LocalWebViewSwipeRefreshLayout;
import com.evririo.pptdj.widget.fragment.BaseFragment;

public class WebFragment extends BaseFragment implements WebToolbarContract.View, View.OnClickListener {
    protected LocalWebView localWebView;
    private LocalWebViewSwipeRefreshLayout localWebViewSwipeRefreshLayout;
    protected String loadUrl = "";
    protected String errUrl = "";
    /**
     * Gates pull-to-refresh: the layout is enabled only when this is true and the page sits at the
     * top.
     */
    protected boolean isRefreshEnable = false;
    WebToolbarContract.Presenter presenter;
    WebTitleInfo webTitleInfo;

    protected TextView tvTitle;
    protected TextView tvRightMenu;
    protected ImageView ivBack;
    protected RelativeLayout pageHead;


    @Override
    protected void initViews() {

        localWebViewSwipeRefreshLayout = (LocalWebViewSwipeRefreshLayout) findViewById(R.id.web_referesh_layout);
        localWebView = (LocalWebView) findViewById(R.id.webview);
        localWebViewSwipeRefreshLayout.setWebChildView(localWebView);
        localWebViewSwipeRefreshLayout.setEnabled(isRefreshEnable);
        localWebView.addIOnScrollChangeListener(new LocalWebView.IOnScrollChangeListener() {

            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Reads the web view's own scroll offset rather than the callback arguments. At
                // offset 0 the flag decides; any other offset disables refresh, so a downward
                // swipe scrolls the page instead.
                if (localWebView.getScrollY() == 0) {
                    localWebViewSwipeRefreshLayout.setEnabled(isRefreshEnable);
                } else {
                    localWebViewSwipeRefreshLayout.setEnabled(false);

                }

            }
        });
        localWebViewSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the same loadUrl and errUrl from scratch, then hides the
                // spinner at once instead of waiting for the page.
                localWebView.init(loadUrl, errUrl, null);
                localWebViewSwipeRefreshLayout.setRefreshing(false);
            }
        });
        pageHead = (RelativeLayout) findViewById(R.id.page_head);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setVisibility(View.GONE);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRightMenu = (TextView) findViewById(R.id.tv_right_menu);
        tvRightMenu.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_web_layout;
    }

    @Override
    protected void initData() {
        // The presenter configures the web view through getLocalWebView before the first init
        // call, and subscribe comes last, pairing with unsubscribe in onDestroyView.
        presenter = new WebPresenter(this);
        presenter.initConfig();
        localWebView.init(loadUrl, errUrl, null);
        presenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the presenter from EventBus so its event handlers stop acting on this
        // fragment's views once they are gone.
        presenter.unsubscribe();
    }

    public LocalWebViewSwipeRefreshLayout getSwipeRefreshLayout() {
        return localWebViewSwipeRefreshLayout;
    }

    @Override
    public Activity getMyActivity() {
        return getActivity();
    }

    @Override
    public LocalWebView getLocalWebView() {
        return localWebView;
    }

    @Override
    public void setTitleAction(final WebTitleInfo titleInfo) {
        // Posted to the UI thread because it changes views; a null titleInfo leaves the header as
        // it was. String concatenation shows a null title as the text null.
        getActivity().runOnUiThread(new Runnable() {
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

    @Override
    public void onClick(View v) {

    }

    /**
     * Shows the view and attaches a click action by type code, or hides it when no item is given.
     * Other type codes leave the view shown with no new listener, so a listener from an earlier
     * call stays.
     */
    public void setTitleButtonAction(View view, final WebActionInfo webActionInfo) {
        if (webActionInfo != null) {

            if (view instanceof TextView) {
                ((TextView) view).setText(webActionInfo.title);

            }
            view.setVisibility(View.VISIBLE);

            // Type 102 loads the action string as a new URL with an empty error URL.
            if (webActionInfo.type == 102) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        localWebView.init(webActionInfo.action, "", null);
                    }
                });


            } else if (webActionInfo.type == 101) {
                // Type 101 finishes the host activity, except when the host is MainActivity
                // showing MsgView, where the button is hidden instead.
                if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).getCurrentFragment() instanceof MsgView) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getActivity().finish();
                        }
                    });
                }
            } else if (webActionInfo.type == 100) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 100 steps back in web history; with no history the click does
                        // nothing.
                        if (localWebView.canGoBack()) {
                            localWebView.goBack();
                        }
                    }
                });
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }


}
