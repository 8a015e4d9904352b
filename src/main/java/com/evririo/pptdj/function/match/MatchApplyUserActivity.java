/*
 * Lists the applicants for one match on a toolbar-plus-recycler screen. Before views are built it
 * reads the match id from the launching intent. When the base class asks for them, it lazily
 * creates the presenter and adapter. The presenter later reads the id back through getMatchId to
 * request pages. Both the toolbar header and the root layout get a white background, and the
 * toolbar's back arrow closes the screen.
 */
package com.evririo.pptdj.function.match;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.widget.adapter.IAdapterHelp;
import com.evririo.pptdj.R;
import com.evririo.pptdj.local.fast.DefaultToolbarRecyclerActivity;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.adapter.ApplyUserAdapter2;
import com.evririo.pptdj.widget.ui.inf.IRecyclerLoadView;

public class MatchApplyUserActivity extends DefaultToolbarRecyclerActivity implements MatchApplyUserContact.View, View.OnClickListener {
    public long matchId;
    MatchApplyUserPresenter presenter;
    ApplyUserAdapter2 adapter;
    FrameLayout llRoot;

    @Override
    protected void itemClick(Object o) {

    }

    @Override
    public IRecyclerLoadView getIRecyclerLoadView() {
        return mRecyclerView;
    }

    @Override
    public IAdapterHelp getAdapter() {
        // Built once, on first request, with the application context rather than the activity, so
        // later calls return the same adapter.
        if (adapter == null) {
            adapter = new ApplyUserAdapter2(getApplicationContext());
        }
        return adapter;
    }

    @Override
    public long getMatchId() {
        return matchId;
    }

    @Override
    public void initDataBeforView() {
        super.initDataBeforView();
        // getLong gives 0 when the key is absent. A launch with no extras at all makes getExtras()
        // return null, and this line throws.
        matchId = getIntent().getExtras().getLong("matchId");
    }

    @Override
    protected int getToolbarInflateLayout() {
        return R.layout.view_toolbar_layout;
    }

    @Override
    protected void initToolbarFunction() {
        Toolbar toolbar = getToolbar();
        ImageView ivBack = (ImageView) toolbar.findViewById(R.id.iv_back);
        TextView title = (TextView) toolbar.findViewById(R.id.tv_title);
        RelativeLayout root = (RelativeLayout) toolbar.findViewById(R.id.page_head);
        root.setBackgroundColor(getResources().getColor(R.color.white));
        // Only the back arrow is routed to this activity's onClick, which is why onClick handles
        // just that id.
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected IHttpPresenter getPresenter() {
        // A single presenter per activity, created lazily with this activity as its view.
        if (presenter == null) presenter = new MatchApplyUserPresenter(this);
        return presenter;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView() {
        super.initView();
        llRoot = (FrameLayout) findViewById(R.id.ll_root);
        llRoot.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
