package com.evririo.pptdj.widget.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.base.view.BaseView;
import com.base.widget.help.HttpHelper;
import com.base.widget.inf.ILoadData;
import com.base.widget.inf.ILoadViewState;
import com.base.widget.recyclerview.LoadRecyclerView;
import com.base.widget.recyclerview.inf.INextLoadCallBack;
import com.evririo.pptdj.R;
import com.evririo.pptdj.local.LocalDefaultSwipeRefreshLayout;
import com.evririo.pptdj.local.LocalLoadHelper;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.inf.IRecyclerLoadView;

/**
 * Paged list view built in code: pull to refresh reloads page 1, scrolling near the end loads the
 * next page, and load results switch between the list and the subclass's status views.
 * Fields have no initialisers, because BaseView runs the setup steps from its constructor.
 */
public abstract class DefaultRecyclerView extends BaseView implements IRecyclerLoadView {

    protected LocalDefaultSwipeRefreshLayout mSrfly;
    protected LoadRecyclerView mRecyclerView;
    protected IHttpPresenter mP;
    private HttpHelper mHttpHelper;
    private IAdapterHelp mAdapter;
    private RecyclerView.LayoutManager manager;

    public DefaultRecyclerView(Context context) {
        super(context);
    }

    public DefaultRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_default_recycler, this);
        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        // A manager given in initDataBeforView is used; otherwise a vertical list.
        if (manager == null) {
            manager = new LinearLayoutManager(getContext());
        }
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        // Subclasses create their presenter in initDataBeforView, so it is read here.
        mP = getIHttpPresenter();
        mHttpHelper = new HttpHelper(getLocalLoadHelper(), new ILoadData() {
            @Override
            public void loadData(int page) {
                mP.refreshLoad();
            }
        });
    }

    @Override
    public void initListener() {
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mP.refreshLoad();
            }
        });
        mRecyclerView.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                mP.load();
            }
        }, 5);
    }

    public void setDefaultLayoutManager(RecyclerView.LayoutManager layoutManager) {
        manager = layoutManager;
    }

    public void setHttpHelper(HttpHelper httpHelper) {
        mHttpHelper = httpHelper;
    }

    @Override
    public IAdapterHelp getAdapter() {
        // Attached on first use, when the presenter first fills it.
        if (mAdapter == null) {
            mAdapter = getRecyclerViewAdapter();
            mRecyclerView.setAdapter((RecyclerView.Adapter) mAdapter);
        }
        return mAdapter;
    }

    /**
     * The refresh layout: every load result stops its spinner.
     */
    @Override
    public ILoadViewState getIILoadViewState() {
        return mSrfly;
    }

    @Override
    public void firstData() {
        mHttpHelper.firstdata();
    }

    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    // Presenters may report a result here without the load state, so the spinner is stopped too.
    @Override
    public void onLoadSuccess() {
        mSrfly.setRefreshing(false);
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public void onLoadFailed() {
        mSrfly.setRefreshing(false);
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mSrfly.setRefreshing(false);
        mHttpHelper.onLoadEmpty();
    }

    public abstract IHttpPresenter getIHttpPresenter();

    public abstract IAdapterHelp getRecyclerViewAdapter();

    /**
     * The status views shown in place of mSrfly.
     */
    public abstract LocalLoadHelper getLocalLoadHelper();
}
