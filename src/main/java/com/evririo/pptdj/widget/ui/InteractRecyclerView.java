/*
 * Shows the interaction list on top of DefaultRecyclerView. initDataBeforView creates the
 * presenter and a LinearLayoutManager. firstData turns on the refresh indicator of mSrfly and asks
 * the presenter to reload. The presenter, the adapter and a load-state helper are supplied to the
 * rest of the view through the overridden getters. Adapter item clicks go to the presenter by
 * position.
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
import com.evririo.pptdj.presenter.InteractRecyclerViewPresenter;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.adapter.CYJHRecyclerAdapter;
import com.evririo.pptdj.widget.ui.adapter.InteractAdapter;

/**
 * @Description：互动 list
 */

public class InteractRecyclerView extends DefaultRecyclerView {
    InteractRecyclerViewPresenter interactRecyclerViewPresenter;
    public InteractRecyclerView(Context context) {
        super(context);
    }
    public InteractRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initDataBeforView() {
        super.initDataBeforView();
        // The presenter is only created here, so firstData, getIHttpPresenter and the item-click
        // callback need this to have run first.
        interactRecyclerViewPresenter = new InteractRecyclerViewPresenter(this);
        setDefaultLayoutManager(new LinearLayoutManager(getContext()));
    }
    @Override
    public void firstData() {
        // The indicator is switched on before the presenter call, so it is already showing while
        // the refresh request runs.
        mSrfly.setRefreshing(true);
        interactRecyclerViewPresenter.refreshLoad();
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return interactRecyclerViewPresenter;
    }
    InteractAdapter adapter;
    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        // After the first call, every call returns the same instance with its click listener
        // already set, instead of building a second adapter.
        if(adapter != null)return adapter;
        adapter = new InteractAdapter(getContext());
        adapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the position is forwarded to the presenter; the clicked view is not used.
                interactRecyclerViewPresenter.onItemClick(position);
            }
        });
        return adapter;
    }

    @Override
    public LocalLoadHelper getLocalLoadHelper() {
        // Both the empty view and the last listener retry by calling firstData, so a retry works the
        // same as the first load.
        return new LocalLoadHelper(getContext(), mSrfly, null,
                LoadstatueViewFactory.getLoadEmptyView(getContext(), R.drawable.ic_nodata, "暂无互动信息", mSrfly, new OnClickListener() {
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
