/*
 * Abstract list view that pages data through a presenter. Subclasses supply the presenter and the
 * adapter. initView inflates a LoadRecyclerView and applies the layout manager. initListener hands
 * the recycler a next-page callback that calls the presenter's load. initData builds an HttpHelper
 * around a LocalLoadHelper, and the load-state calls (first, start, success, empty, failed) are
 * forwarded to that helper. getLocalLoadHelper passes mRecyclerView, so initData depends on
 * initView having run first.
 */
package com.evririo.pptdj.widget.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.base.view.BaseView;
import com.base.widget.help.HttpHelper;
import com.base.widget.inf.ILoadData;
import com.base.widget.inf.ILoadViewState;
import com.base.widget.recyclerview.ItemClickRecyclerView;
import com.base.widget.recyclerview.LoadRecyclerView;
import com.base.widget.recyclerview.inf.INextLoadCallBack;
import com.evririo.pptdj.R;
import com.evririo.pptdj.local.LocalLoadHelper;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.inf.IRecyclerLoadView;

public abstract class DefaultNextLoadRecyclerView extends BaseView implements IRecyclerLoadView {

    protected LoadRecyclerView mRecyclerView;
    protected HttpHelper mHttpHelper;
    protected IAdapterHelp mAdapter;
    /**
     * Filled by initData from getIHttpPresenter, or replaced by setIHttpPresenter. Both load
     * callbacks read it when they fire, so a later replacement takes effect.
     */
    protected IHttpPresenter mP;

    @Override
    public void initListener() {
        // Passes getPreloadNum, which is 5 unless overridden, as the preload count for
        // LoadRecyclerView's next-page trigger.
        mRecyclerView.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                mP.load();
            }
        }, getPreloadNum());
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.base_list_view, this);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        // A manager given through setDefaultLayoutManager before this runs is used. One set
        // afterwards is only stored and never applied to the recycler.
        if (manager == null) {
            manager = new LinearLayoutManager(getContext());
        }
        mRecyclerView.setLayoutManager(manager);
    }

    public void setOnItemClick(ItemClickRecyclerView.IOnItemCilick listener) {
        mRecyclerView.setOnItemClick(listener);
    }

    @Override
    public void initData() {
        mP = getIHttpPresenter();
        // Keeps a helper already installed by setLocalLoadHelper. The page argument of loadData is
        // not passed on, because mP.load() takes none.
        if (mHttpHelper == null) {
            mHttpHelper = new HttpHelper(getLocalLoadHelper(), new ILoadData() {
                @Override
                public void loadData(int page) {
                    mP.load();
                }
            });
        }
    }

    private RecyclerView.LayoutManager manager;

    public void setDefaultLayoutManager(RecyclerView.LayoutManager layoutManager) {
        manager = layoutManager;
    }

    @Override
    public IAdapterHelp getAdapter() {
        // Created and attached once. Later calls return the same adapter without reattaching it.
        if (mAdapter == null) {
            mAdapter = getRecyclerViewAdapter();
            mRecyclerView.setAdapter((RecyclerView.Adapter) mAdapter);
        }
        return mAdapter;
    }

    public void addHeaderView(View view) {
        mRecyclerView.addHeaderView(view);
    }

    public void addFootView(View view) {
        mRecyclerView.addFootView(view);
    }

    public abstract IHttpPresenter getIHttpPresenter();

    public abstract IAdapterHelp getRecyclerViewAdapter();

    @Override
    public ILoadViewState getIILoadViewState() {
        // The recycler itself serves as the load-state view.
        return mRecyclerView;
    }

    /**
     * This and the four lifecycle methods below forward straight to mHttpHelper, which must
     * already exist from initData or setLocalLoadHelper.
     */
    @Override
    public void firstData() {
        mHttpHelper.firstdata();
    }

    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    public int getPreloadNum() {
        return 5;
    }

    public LocalLoadHelper getLocalLoadHelper() {
        // The click listener reads mHttpHelper when clicked, so it reaches whichever helper is
        // current at that moment.
        return new LocalLoadHelper(getContext(), mRecyclerView, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mHttpHelper.firstdata();
            }
        });
    }

    public DefaultNextLoadRecyclerView(Context context) {
        super(context);
    }

    public void setIAdapterHelp(IAdapterHelp adapter) {
        // Ignored once any adapter exists, including one built lazily by getAdapter.
        if (mAdapter == null) {
            mAdapter = adapter;
            mRecyclerView.setAdapter((RecyclerView.Adapter) mAdapter);
        }
    }

    public void setIHttpPresenter(IHttpPresenter p) {
        this.mP = p;
    }

    public void setLocalLoadHelper(LocalLoadHelper localLoadHelper) {
        // Always replaces the current helper, unlike initData, which builds one only when none is
        // set.
        mHttpHelper = new HttpHelper(localLoadHelper, new ILoadData() {
            @Override
            public void loadData(int page) {
                mP.load();
            }
        });
    }
}
