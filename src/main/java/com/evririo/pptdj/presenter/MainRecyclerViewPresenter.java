/*
 * Drives the main screen's list of matches, filtered by a match status, together with an ad row
 * fetched alongside it. myRefresh sends two independent requests: page 1 of matches, handled by
 * MatchListObserver, and the top ads, handled by GgObserver. load then fetches the following match
 * pages from pageInfo until one is marked last. The two observers share isBannerNull and
 * isMatchListNull, and the view is shown empty only when both are true. onItemClick maps a tapped
 * row back to list, skipping the row that precedes the matches when ads are present.
 */
package com.evririo.pptdj.presenter;

import com.base.widget.adapter.IAdapterHelp;
import com.evririo.pptdj.bean.response.BannerListInfo;
import com.evririo.pptdj.bean.response.MatchInfo;
import com.evririo.pptdj.bean.response.MatchListResultInfo;
import com.evririo.pptdj.bean.response.PageDInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.menum.EGgPosition;
import com.evririo.pptdj.menum.EMatchDetailStatus;
import com.evririo.pptdj.menum.EMatchKind;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.tools.util.Util;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.MainRecyclerView;
import com.evririo.pptdj.widget.ui.adapter.MainMatchAdapter;
import com.evririo.pptdj.widget.ui.inf.IRecyclerLoadView;

import io.reactivex.observers.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class MainRecyclerViewPresenter implements IHttpPresenter {
    /**
     * Set by each match response and read by getPage. Null makes the next load request page 1.
     */
    private PageDInfo pageInfo;
    private List<MatchInfo> list = new ArrayList<>();
    /**
     * Written only by GgObserver. It starts false, so until an ad response arrives the screen is
     * never reported empty.
     */
    private boolean isBannerNull = false;
    private boolean isMatchListNull = false;

    private IRecyclerLoadView iRecyclerLoadView;
    /**
     * This filter is sent with every match request and stays ALL until setMatchStatus changes it.
     */
    private EMatchDetailStatus matchStatus = EMatchDetailStatus.ALL;

    public MainRecyclerViewPresenter(IRecyclerLoadView iRecyclerLoadView) {
        this.iRecyclerLoadView = iRecyclerLoadView;
    }

    /**
     * The filter is stored before refreshing, so page 1 is requested with the new status.
     */
    public void setMatchStatus(EMatchDetailStatus eMatchStatus) {
        this.matchStatus = eMatchStatus;
        refreshLoad();
    }

    @Override
    public void load() {
        int page = getPage(pageInfo);
        if (page != 0) {
            try {
                HttpUtil.getMatchList(page, matchStatus.getValue(), 0)
                        .subscribe(new MatchListObserver());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void refreshLoad() {
        try {
            myRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, no info gives 1, CurrentPage 1 with IsLastPage 0 gives 2, and IsLastPage 1
     * gives 0, which makes load send nothing.
     */
    private int getPage(PageDInfo info) {
        return info != null ? (info.IsLastPage == 1 ? 0 : info.CurrentPage + 1) : 1;
    }


    private class MatchListObserver extends DefaultObserver<ResultInfo<MatchListResultInfo>> {
        @Override
        public void onNext(ResultInfo<MatchListResultInfo> resultInfo) {
            PageDInfo tempPageInfo = null;
            try {
                if (resultInfo != null && resultInfo.Data != null) {
                    tempPageInfo = resultInfo.Data.PageInfo;
                    IAdapterHelp adapterHelp = iRecyclerLoadView.getAdapter();
                    List<MatchInfo> tempList = resultInfo.Data.ReturnList;
                    // Page 1 replaces the matches, while later pages append to them.
                    if (tempPageInfo.CurrentPage == 1) {
                        list.clear();
                    }
                    list.addAll(tempList);
                    adapterHelp.notifyDataSetChanged(list);
                }
                // A response without Data leaves pageInfo null, so the next load starts from page
                // 1.
                pageInfo = tempPageInfo;
            } finally {
                if (tempPageInfo != null && tempPageInfo.IsLastPage != 1) {}
                if (list.size() == 0) {
                    isMatchListNull = true;
                } else {
                    isMatchListNull = false;
                }

                // Both flags must be true, so ads with no matches, or matches with no ads, still
                // count as success. isBannerNull holds whatever the latest ad response set before
                // this point, because the two requests finish in no fixed order.
                if (isBannerNull && isMatchListNull) {
                    iRecyclerLoadView.onLoadEmpty();
                } else {
                    iRecyclerLoadView.getIILoadViewState().onLoadSuccess();
                    iRecyclerLoadView.onLoadSuccess();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // Unlike the other presenters, failure goes straight to the view. The ad row keeps
            // whatever it already shows.
            iRecyclerLoadView.onLoadFailed();
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Feeds the ad row above the matches. A failed request leaves the previous ads.
     */
    private class GgObserver extends DefaultObserver<ResultInfo<BannerListInfo>> {
        @Override
        public void onNext(ResultInfo<BannerListInfo> resultInfo) {
            // The cast requires the view's adapter to be a MainMatchAdapter.
            MainMatchAdapter mainMatchAdapter = (MainMatchAdapter) iRecyclerLoadView.getAdapter();
            mainMatchAdapter.setGuangGaoInfos(resultInfo.Data == null ? null : resultInfo.Data.BannerList);
            // The flag is computed from what the adapter holds after setting, and
            // MatchListObserver then uses it for its empty check.
            isBannerNull = Util.isCollectionEmpty(mainMatchAdapter.getGuangGaoInfos());
            mainMatchAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onComplete() {

        }
    }

    public void onItemClick(int position) {
        MainMatchAdapter mainMatchAdapter = (MainMatchAdapter) iRecyclerLoadView.getAdapter();
        // Only rows of view type 1 open a match. Taps on any other row do nothing.
        int itemViewType = mainMatchAdapter.getItemViewType(position);
        if (itemViewType == 1) {
            // With ads present, one row precedes the matches, so position 3 opens list item 2.
            // Without ads, the position is the list index itself.
            if (mainMatchAdapter.getGuangGaoInfos() != null && mainMatchAdapter.getGuangGaoInfos().size() > 0) {
                if (list.get(position - 1).MatchKind == EMatchKind.ACTIVITY.getValue()) {
                    IntentUtil.toMatchDetailActivity(((MainRecyclerView) iRecyclerLoadView).getContext(), list.get(position - 1).MatchId);
                } else {
                    IntentUtil.toMatchDetailActivity(((MainRecyclerView) iRecyclerLoadView).getContext(), list.get(position - 1).MatchId);
                }
            } else {
                if (list.get(position).MatchKind == EMatchKind.ACTIVITY.getValue()) {
                    IntentUtil.toMatchDetailActivity(((MainRecyclerView) iRecyclerLoadView).getContext(), list.get(position).MatchId);
                } else {
                    IntentUtil.toMatchDetailActivity(((MainRecyclerView) iRecyclerLoadView).getContext(), list.get(position).MatchId);
                }
            }
        }
    }

    private void myRefresh() {
        try {
            // Always page 1 with the current status filter, and the ads of the top of the list.
            HttpUtil.getMatchList(1, matchStatus.getValue(), 0)
                    .subscribe(new MatchListObserver());
            // Sent right after the match request, so its reply can land before or after the match
            // list is handled.
            HttpUtil.getGg(EGgPosition.MAIN_TOP.getValue()).subscribe(new GgObserver());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
