/*
 * Shows a paged, pull-to-refresh list of video items fetched through HttpUtil.myInfoList with type
 * 2, twenty per page. It pages the same way as the news list: loads append the page after
 * mCurPage, a pull refresh starts over at page 1, and the server's page info drives the load-more
 * state. GSYVideoManager playback is paused when the fragment pauses or is hidden and resumed when
 * it resumes, and all videos are released on destroy. The fragment registers on the default
 * EventBus when started and unregisters when destroyed. A ShowVideo event scrolls the list to just
 * above the matching video.
 */
package com.evririo.pptdj.function.headlines.vedio;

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
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.widget.fragment.BaseFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import io.reactivex.observers.DefaultObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeadlinesVedioFragment extends BaseFragment implements HeadlinesVedioContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    HeadlinesVedioAdapter mHeadlinesVedioAdapter;
    final int PAGE_SIZE = 20;
    /**
     * Last page number the server reported, 0 before any page loads; requests ask for mCurPage +
     * 1.
     */
    private int mCurPage = 0;
    RecyclerView mRecyclerView;

    private ImageView mScrollToTop;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void setPresenter(HeadlinesVedioContract.Presenter presenter) {

    }

    @Override
    protected void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mHeadlinesVedioAdapter = new HeadlinesVedioAdapter(R.layout.item_headlines_vedio);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mHeadlinesVedioAdapter);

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
                // Hidden only at the top, where the list can no longer scroll up.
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
        // Starting offline shows the retry view instead of sending a request.
        if (!NetworkUtils.isConnected(getContext())) {
            setNetDisconnectView();
        } else {
            getNewData(mCurPage + 1, PAGE_SIZE, false);
        }
    }


    private void getNewData(int page, int pageSize, boolean isRefreshData) {
        try {
            HttpUtil.myInfoList(page, pageSize, 2).subscribe(new DefaultObserver<ResultInfo<InfoListV120Response>>() {
                @Override
                public void onNext(ResultInfo<InfoListV120Response> resultInfo) {

                    try {
                        PageDInfo pageDInfo = resultInfo.Data.getPageInfo();
                        List<InfoDetail> infoDetailList = resultInfo.Data.getReturnList();
                        // An IsLastPage of 1 ends load-more; otherwise the next scroll to the
                        // bottom requests again.
                        if (pageDInfo.IsLastPage == 1) {
                            mHeadlinesVedioAdapter.loadMoreEnd();
                        } else {
                            mHeadlinesVedioAdapter.loadMoreComplete();
                        }
                        if (isRefreshData) {
                            mHeadlinesVedioAdapter.setNewData(infoDetailList);
                        } else {
                            mHeadlinesVedioAdapter.addData(infoDetailList);
                        }
                        // Stored from the response, so after page 3 arrives the next load-more
                        // asks for page 4.
                        mCurPage = pageDInfo.CurrentPage;
                    } catch (Exception e) {
                        // A response lacking Data or page info ends up here and shows a load-more
                        // failure.
                        e.printStackTrace();
                        mHeadlinesVedioAdapter.loadMoreFail();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Skipped on the first load, while mCurPage is still 0.
                    if (mCurPage != 0) {
                        mHeadlinesVedioAdapter.loadMoreFail();
                    }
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
        // No item click listener is set here, unlike the news list.
        mHeadlinesVedioAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_headlines_vedio;
    }

    /**
     * Returns what GSYVideoManager.backFromWindowFull returns for the host activity, so the caller
     * can tell whether the press was used to leave full screen.
     */
    public boolean onBackPressed() {
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the fragment's lifecycle: it is paused here and resumed in onResume.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing videos and unregistering from EventBus here pairs with the registration in
        // onStart.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onRefresh() {
        if (!NetworkUtils.isConnected(getContext())) {
            setNetDisconnectView();
        } else {
            mCurPage = 0;
            // Reset first so that page 1 is requested and its items replace the list.
            getNewData(mCurPage + 1, PAGE_SIZE, true);
        }
    }

    void setNetDisconnectView() {
        // The offline view becomes the empty view, and clearing the list below makes it show;
        // the paging starts over.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.nodata_outline, (ViewGroup) findViewById(R.id.headline_vedio), false);
        mHeadlinesVedioAdapter.setEmptyView(view);
        View retryView = view.findViewById(R.id.nodataRetry);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCurPage is reset to 0 below, so a retry right after this asks for page 1.
                getNewData(mCurPage + 1, PAGE_SIZE, false);
            }
        });
        mHeadlinesVedioAdapter.setNewData(null);
        mCurPage = 0;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        getNewData(mCurPage + 1, PAGE_SIZE, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and the check keeps this from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // 滚动到指定视频的前一项
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showVideo(Event.ShowVideo event) {

        // The adapter is null until initViews runs.
        if (mHeadlinesVedioAdapter != null) {
            List<InfoDetail> infoDetailList = mHeadlinesVedioAdapter.getData();
            int index = 0;
            // Linear search for the first item whose id matches event.videoId.
            while (index < infoDetailList.size() && infoDetailList.get(index).getId() != event.videoId) {
                index++;
            }
            if (index <= infoDetailList.size()) {
                // A match at index 4 scrolls to position 3, leaving the row before the video in
                // view, and a match at index 0 scrolls to 0.
                if (index > 0) {
                    mRecyclerView.scrollToPosition(index - 1);
                } else {
                    mRecyclerView.scrollToPosition(index);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding pauses playback; showing the fragment again does not resume it here.
        if (hidden) {
            GSYVideoManager.onPause();
        }

    }
}
