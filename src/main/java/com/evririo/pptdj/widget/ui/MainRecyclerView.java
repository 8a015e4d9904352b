/*
 * Shows the match list on top of DefaultRecyclerView, backed by a presenter that is created in
 * initDataBeforView. firstData and setMatchStatus both turn on the refresh indicator of mSrfly
 * before calling the presenter. setMatchStatus hands the presenter a new match status, and
 * firstData asks it to reload. The adapter forwards item clicks to the presenter by position, and
 * the load-state helper's retry paths call firstData again.
 */
package com.evririo.pptdj.widget.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.base.widget.adapter.IAdapterHelp;
import com.evririo.pptdj.R;
import com.evririo.pptdj.local.LoadstatueViewFactory;
import com.evririo.pptdj.local.LocalLoadHelper;
import com.evririo.pptdj.menum.EMatchDetailStatus;
import com.evririo.pptdj.presenter.MainRecyclerViewPresenter;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.adapter.CYJHRecyclerAdapter;
import com.evririo.pptdj.widget.ui.adapter.MainMatchAdapter;

public class MainRecyclerView extends DefaultRecyclerView {
    MainRecyclerViewPresenter mainRecyclerViewPresenter;

    /**
     * 设置比赛状态
     */
    public void setMatchStatus(EMatchDetailStatus eMatchDetailStatus){
        // The indicator is shown first, then the presenter gets the status. This uses the
        // presenter, so it only works after initDataBeforView has run.
        mSrfly.setRefreshing(true);
        mainRecyclerViewPresenter.setMatchStatus(eMatchDetailStatus);
    }

    public MainRecyclerView(Context context) {
        super(context);
    }

    public MainRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initDataBeforView() {
        super.initDataBeforView();
        // The presenter is created here, before setMatchStatus, firstData or item clicks can use it.
        mainRecyclerViewPresenter = new MainRecyclerViewPresenter(this);
        setDefaultLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void firstData() {
        mSrfly.setRefreshing(true);
        mainRecyclerViewPresenter.refreshLoad();
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return mainRecyclerViewPresenter;
    }

    MainMatchAdapter adapter;
    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        // The adapter is cached, so later calls return the same instance with its click listener
        // already attached.
        if(adapter != null)return adapter;
        adapter = new MainMatchAdapter(getContext());

        adapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the adapter position reaches the presenter; the clicked view is not passed
                // on.
                mainRecyclerViewPresenter.onItemClick(position);
            }
        });
        return adapter;
    }

    @Override
    public LocalLoadHelper getLocalLoadHelper() {
        // Both the empty view and the last listener retry by calling firstData, which shows the
        // refresh indicator and reloads.
        return new LocalLoadHelper(getContext(), mSrfly, null,
                LoadstatueViewFactory.getLoadEmptyView(getContext(), R.drawable.ic_nodata, "暂无比赛信息", mSrfly, new OnClickListener() {
            @Override
            public void onClick(View view) {
                firstData();
            }
        }), null, new OnClickListener() {
            @Override
            public void onClick(View view) {
                firstData();
            }
        });
    }
}
