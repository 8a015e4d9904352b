/*
 * Inflates view_default_recycler into itself and wires the refresh layout and LoadRecyclerView.
 * Every user-triggered load goes through mP, which is read when the event fires, so
 * setHttpPresenter must be called before the first pull, scroll-to-end or retry tap. The
 * IRecyclerLoadView state callbacks (firstData and onLoad*) are forwarded to whichever HttpHelper
 * is current. setAdapterHelp both stores the adapter and attaches it to the list.
 */
package com.evririo.pptdj.widget.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.help.HttpHelper;
import com.base.widget.inf.ILoadData;
import com.base.widget.inf.ILoadViewState;
import com.base.widget.recyclerview.ItemClickRecyclerView;
import com.base.widget.recyclerview.LoadRecyclerView;
import com.base.widget.recyclerview.inf.INextLoadCallBack;
import com.evririo.pptdj.R;
import com.evririo.pptdj.local.LocalDefaultSwipeRefreshLayout;
import com.evririo.pptdj.local.LocalLoadHelper;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.inf.IRecyclerLoadView;

/**
 * Pull-to-refresh list with next-page loading, declared in layouts. The screen hands it the
 * presenter and the adapter; pulling calls refreshLoad, scrolling near the end and a retry call
 * load, and load results switch between the list and the HttpHelper's status views.
 */
public class DefaultCusPAARecyclerView extends RelativeLayout implements IRecyclerLoadView {

    private LocalDefaultSwipeRefreshLayout mSrfly;
    private LoadRecyclerView mRecyclerView;
    /**
     * Null until setHttpPresenter is called. Each refresh, next-page and retry callback
     * dereferences it.
     */
    private IHttpPresenter mP;
    private IAdapterHelp mAdapter;
    private HttpHelper mHttpHelper;

    public DefaultCusPAARecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_default_recycler, this);
        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        // The list is always vertical, and this class offers no setter to change the layout
        // manager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mP.refreshLoad();
            }
        });
        // Passes the next-page callback to LoadRecyclerView, and when triggered it asks the
        // presenter for the next page through load.
        mRecyclerView.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                mP.load();
            }
        }, 5);
        // Default status views; a screen may replace them through setHttpHelper.
        mHttpHelper = new HttpHelper(new LocalLoadHelper(context, mSrfly, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so after setHttpHelper a retry tap goes to the
                // replacement helper.
                mHttpHelper.firstdata();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                // The page argument is ignored, and the presenter's load decides which page to
                // fetch.
                mP.load();
            }
        });
    }

    public void setHttpPresenter(IHttpPresenter p) {
        mP = p;
    }

    public void setAdapterHelp(IAdapterHelp adapter) {
        mAdapter = adapter;
        // The adapter must also be a RecyclerView.Adapter, or this cast throws a
        // ClassCastException.
        mRecyclerView.setAdapter((RecyclerView.Adapter) adapter);
    }

    public void setOnItemClick(ItemClickRecyclerView.IOnItemCilick listener) {
        mRecyclerView.setOnItemClick(listener);
    }

    @Override
    public IAdapterHelp getAdapter() {
        return mAdapter;
    }

    /**
     * Returns the same object as getAdapter, which is null until setAdapterHelp is called.
     */
    public IAdapterHelp getRecyclerViewAdapter() {
        return mAdapter;
    }

    /**
     * The refresh layout (a LocalDefaultSwipeRefreshLayout): every load result stops its spinner.
     */
    @Override
    public ILoadViewState getIILoadViewState() {
        // This is the same object that getRefreshLayout returns, exposed through its
        // ILoadViewState interface.
        return mSrfly;
    }

    public LocalDefaultSwipeRefreshLayout getRefreshLayout() {
        return mSrfly;
    }

    public HttpHelper getHttpHelper() {
        return mHttpHelper;
    }

    public void setHttpHelper(HttpHelper httpHelper) {
        // From here on, firstData, the onLoad* callbacks and the retry tap all use the new helper.
        // The ILoadData that the constructor gave the old helper is not carried over.
        mHttpHelper = httpHelper;
    }

    @Override
    public void firstData() {
        mHttpHelper.firstdata();
    }

    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadSuccess() {
        // Unlike DefaultRecyclerView, none of these callbacks call setRefreshing(false)
        // themselves; they only forward to the helper.
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }
}
