/*
 * Fetches the user's matches page by page for the game type given to setGameType, keeps them in
 * list, and pushes each result to the view's adapter and load-state helper. refreshLoad always
 * requests page 1, while load requests the page after the last one received. load is skipped while
 * refreshing is true or once the server has flagged the last page. MyMatchListObserver handles the
 * replies to both methods: it clears refreshing, replaces list when page 1 arrives or appends
 * otherwise, and stores the returned PageDInfo for the next load. setGameType must run before
 * either request, because both call eGameType.getValue().
 */
package com.evririo.pptdj.function.mine.game.recycler_view;

import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.help.LoadViewResultHelper;
import com.evririo.pptdj.bean.response.MatchInfo;
import com.evririo.pptdj.bean.response.MatchListResultInfo;
import com.evririo.pptdj.bean.response.PageDInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.menum.EGameType;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.inf.IRecyclerLoadView;

import io.reactivex.observers.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：我的赛事列表页面控制器
 */

public class MineGameListViewPresenter implements IHttpPresenter {

    /**
     * The adapter is notified with this same list, so adapter positions index into it directly.
     */
    private List<MatchInfo> list = new ArrayList<>();
    private IRecyclerLoadView mView;
    /**
     * Stays null until the first reply arrives, and is set back to null by a reply that has no
     * Data.
     */
    private PageDInfo pageInfo;
    /**
     * Acts as an in-flight guard: it is set before a request and cleared in onNext or onError.
     */
    private boolean refreshing;
    private EGameType eGameType;

    public MineGameListViewPresenter(IRecyclerLoadView view) {
        this.mView = view;
    }

    public void setGameType(EGameType eGameType) {
        this.eGameType = eGameType;
    }

    @Override
    public void load() {
        int page = getPage(pageInfo);
        // Once the server flags the last page, the guard is latched on, so no further page is
        // requested until refreshLoad clears it.
        if (pageInfo != null && pageInfo.IsLastPage == 1) {
            refreshing = true;
        }
        if (!refreshing) {
            refreshing = true;
            try {
                // An exception thrown while building or subscribing is only printed, and
                // refreshing stays true until the next refreshLoad.
                HttpUtil.myMatchList(page, eGameType.getValue()).subscribe(new MyMatchListObserver());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void refreshLoad() {
        // Clearing the guard first lets a pull-to-refresh go out even if an earlier request has
        // not answered yet.
        this.refreshing = false;
        if (!refreshing) {
            refreshing = true;
            try {
                HttpUtil.myMatchList(1, eGameType.getValue()).subscribe(new MyMatchListObserver());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void onItemClick(int pos) {
        IntentUtil.toMatchDetailActivity(((MineGameListView) mView).getContext(), list.get(pos).MatchId);
    }

    /**
     * With no info, page 1 is requested. With CurrentPage 2 and IsLastPage 0, page 3 is requested.
     * On the last page it returns 0, but load never sends that value.
     */
    private int getPage(PageDInfo info) {
        int page = 1;
        if (info != null) {
            if (info.IsLastPage == 1) {
                page = 0;
            } else {
                page = info.CurrentPage + 1;
            }
        }
        return page;
    }

    private class MyMatchListObserver extends DefaultObserver<ResultInfo<MatchListResultInfo>> {

        @Override
        public void onNext(ResultInfo<MatchListResultInfo> resultInfo) {
            // The guard is cleared before the body runs, so a throw while merging still leaves
            // later loads free to run.
            refreshing = false;
            List<MatchInfo> tempList = null;
            PageDInfo pageInfo = null;
            IAdapterHelp adapter = null;
            try {
                if (resultInfo != null && resultInfo.Data != null) {
                    pageInfo = resultInfo.Data.PageInfo;
                    adapter = mView.getAdapter();
                    tempList = resultInfo.Data.ReturnList;
                    // A reply for page 1 replaces the list, so refreshLoad's reply drops the pages
                    // loaded before it.
                    if (pageInfo.CurrentPage == 1) {
                        list.clear();
                    }
                    list.addAll(tempList);
                    adapter.notifyDataSetChanged(list);
                }
                // This runs outside the if, so a reply without Data resets the paging and the next
                // load asks for page 1 again.
                MineGameListViewPresenter.this.pageInfo = pageInfo;
            } finally {
                int tempIsLast = 0;
                if (pageInfo != null) {
                    tempIsLast = pageInfo.IsLastPage == 1 ? 1 : 0;
                }
                // Always reached. For a reply without Data, tempList and adapter are null and
                // tempIsLast is 0.
                LoadViewResultHelper.loadIsEmpty(tempList, tempIsLast, adapter,
                        mView.getIILoadViewState(), mView);
            }
        }

        @Override
        public void onError(Throwable e) {
            refreshing = false;
            e.printStackTrace();
            // A null list is passed, so the failure state does not rely on any partial data.
            LoadViewResultHelper.loadIsFailed(null, mView.getIILoadViewState(),
                    mView);
        }

        @Override
        public void onComplete() {

        }
    }

}
