/*
 * Web fragment that shows the mall list page with its header and back button hidden and
 * pull-to-refresh disabled. It registers on EventBus in initData() and unregisters in onDestroy(),
 * and it reloads the page whenever a login result event arrives.
 */
package com.evririo.pptdj.function.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evririo.pptdj.R;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.function.web.WebFragment;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.init.InitManager;
import com.evririo.pptdj.tools.util.CLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallView extends WebFragment {

    private RelativeLayout rlHead;

    @Override
    protected void initViews() {
        super.initViews();
        rlHead = (RelativeLayout) findViewById(R.id.page_head);
        ivBack = (ImageView)findViewById(R.id.iv_back);
        ivBack.setVisibility(View.GONE);
        rlHead.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The URL, error URL and refresh flag are set before super.initData() runs.
        this.loadUrl = HttpUtil.getUrl(InitManager.getInstance().getMallListUrl());
        CLog.e("loadUrl",loadUrl);
        this.errUrl="";
        this.isRefreshEnable=false;
        getSwipeRefreshLayout().setEnabled(isRefreshEnable);

        super.initData();
        tvRightMenu.setText("");
        tvTitle.setText("商城列表");

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogin(Event.LoginResultEvent userLoginEvent) {
        // Reload the mall list after login
        requestData();
    }

    public void requestData() {
        // The URL is fetched again on each call; if the web view does not exist yet, no load
        // happens.
        loadUrl = HttpUtil.getUrl(InitManager.getInstance().getMallListUrl());
        if (localWebView != null) {
            localWebView.init(loadUrl,errUrl,null);
        }
    }
}
