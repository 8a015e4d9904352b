/*
 * Shows a paged, pull-to-refresh list of items fetched through HttpUtil.myInfoList with type 1,
 * five per page. The initial load, load-more and retry each append the page after mCurPage, while
 * a pull refresh resets to page 1 and replaces the list. Each response sets load-more to finished
 * or ready from the server's last-page flag, and stores the server's current page number. When
 * offline, an empty-view layout with a retry button replaces the list. A floating button scrolls
 * back to the top and shows only while the list is scrolled down.
 */
package com.evririo.pptdj.function.headlines.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.InfoV120.InfoDetail;
import com.evririo.pptdj.bean.response.InfoV120.InfoListV120Response;
import com.evririo.pptdj.bean.response.PageDInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.widget.fragment.BaseFragment;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import io.reactivex.observers.DefaultObserver;

import java.util.List;

public class HeadlinesNewsFragment extends BaseFragment implements HeadlinesNewsContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private HeadlinesNewsAdapter mHeadlinesNewsAdapter;
    final int PAGE_SIZE = 5;
    /**
     * Last page number the server reported, 0 before any page is loaded; every request asks for
     * mCurPage + 1.
     */
    private int mCurPage = 0;
    private RecyclerView mRecyclerView;
    private ImageView mScrollToTop;
    private SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    public void setPresenter(HeadlinesNewsContract.Presenter presenter) {

    }

    @Override
    protected void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        mHeadlinesNewsAdapter = new HeadlinesNewsAdapter(R.layout.item_headlines_news);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mHeadlinesNewsAdapter);

        mScrollToTop = (ImageView) findViewById(R.id.scroll_to_top);
        mScrollToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only at the very top, where the button is
                // hidden.
                if (mRecyclerView.canScrollVertically(-1)) {
                    mScrollToTop.setVisibility(View.VISIBLE);
                } else {
                    mScrollToTop.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // With no connection no request is sent, and the offline view is shown instead.
        if (!NetworkUtils.isConnected(getContext())) {
            setNetDisconnectView();
        } else {
            getNewData(mCurPage + 1, PAGE_SIZE, false);
        }
    }


    /**
     * isRefreshData chooses between replacing the adapter's list and appending to it; the page
     * passed in is not kept, only the one the server sends back.
     */
    private void getNewData(int page, int pageSize, boolean isRefreshData) {

        try {
            HttpUtil.myInfoList(page, pageSize, 1).subscribe(new DefaultObserver<ResultInfo<InfoListV120Response>>() {
                @Override
                public void onNext(ResultInfo<InfoListV120Response> resultInfo) {

                    try {
                        PageDInfo pageDInfo = resultInfo.Data.getPageInfo();
                        List<InfoDetail> infoDetailList = resultInfo.Data.getReturnList();
                        // An IsLastPage of 1 stops load-more at the end; any other value lets the
                        // next scroll to the bottom ask again.
                        if (pageDInfo.IsLastPage == 1) {
                            mHeadlinesNewsAdapter.loadMoreEnd();
                        } else {
                            mHeadlinesNewsAdapter.loadMoreComplete();
                        }
                        if (isRefreshData) {
                            mHeadlinesNewsAdapter.setNewData(infoDetailList);
                        } else {
                            mHeadlinesNewsAdapter.addData(infoDetailList);
                        }
                        // Taken from the response, not incremented locally: after page 2 arrives
                        // mCurPage is 2, so the next load-more asks for page 3.
                        mCurPage = pageDInfo.CurrentPage;
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHeadlinesNewsAdapter.loadMoreFail();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // On the first load mCurPage is still 0, so no load-more failure is shown for
                    // it.
                    if (mCurPage != 0) {
                        mHeadlinesNewsAdapter.loadMoreFail();
                    }
                    // Both error and completion end any refresh spinner started by a pull.
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onComplete() {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The adapter handles its own item clicks, which open the item and bump its read count.
        mHeadlinesNewsAdapter.setOnItemClickListener(mHeadlinesNewsAdapter);
        mHeadlinesNewsAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_headlines_news;
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtils.isConnected(getContext())) {
            setNetDisconnectView();
        } else {
            // Resetting first makes the request ask for page 1, whose items replace the current
            // list.
            mCurPage = 0;
            getNewData(mCurPage + 1, PAGE_SIZE, true);
        }
    }


    /**
     * Sets an offline view with a retry button as the empty view, then clears the list so that
     * view appears, and starts the paging over.
     */
    void setNetDisconnectView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.nodata_outline, (ViewGroup) findViewById(R.id.headline_news), false);
        mHeadlinesNewsAdapter.setEmptyView(view);
        View retryView = view.findViewById(R.id.nodataRetry);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right after this method runs mCurPage is 0, so a retry asks for page 1 and
                // appends it to the cleared list.
                getNewData(mCurPage + 1, PAGE_SIZE, false);
            }
        });
        mHeadlinesNewsAdapter.setNewData(null);
        mCurPage = 0;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
            // Asks for the page after the last one the server reported.
            getNewData(mCurPage + 1, PAGE_SIZE, false);

    }
}
