/*
 * Loads the user's teams page by page, 15 per request, into the view's list. mPageInfo keeps the
 * server's last page info so the next page can be worked out. load() continues paging and
 * refreshLoad() starts again from page 1. LoadSubscriber writes each result back: page 1 replaces
 * the adapter data and later pages are appended. subscribe() must run before EventBus events can
 * reach this presenter, and unsubscribe() undoes it. Those events open the create or join screens,
 * reload the list, or patch one team's logo and members in place.
 */
package com.evririo.pptdj.function.team.mine;

import com.base.widget.help.LoadViewResultHelper;
import com.evririo.pptdj.bean.response.MyTeamListResultInfo;
import com.evririo.pptdj.bean.response.PageDInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.menum.ETeamManagerClickType;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.tools.util.Util;
import com.evririo.pptdj.widget.recyclerview.DefaultCusPAARecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamMinePresenter implements TeamMineContract.Presenter {

    private TeamMineContract.View mView;
    /**
     * Replaced by the server's page info after every response that is applied successfully.
     */
    private PageDInfo mPageInfo;

    public TeamMinePresenter(TeamMineContract.View view) {
        mView = view;
        mPageInfo = new PageDInfo();
    }

    @Override
    public void load() {
        // The spinner is turned on first, so the early return below must turn it off again.
        mView.getList().getRefreshLayout().setRefreshing(true);
        // If the server has marked the last page (IsLastPage == 1) and the list already holds
        // items, no request is sent.
        if (mPageInfo.IsLastPage == 1 && !Util.isCollectionEmpty(mView.getList().getAdapter().getData())) {
            mView.getList().getRefreshLayout().setRefreshing(false);
            return;
        }
        // For example, after page 2 has been applied the next request asks for page 3. If the
        // adapter is empty, the request restarts at page 1 whatever page was stored.
        int currpage = mPageInfo.CurrentPage + 1;
        if (Util.isCollectionEmpty(mView.getList().getAdapter().getData())) {
            currpage = 1;
        }
        load(currpage);
    }

    private void load(int currpage) {
        try {
            // The page size is fixed at 15. Responses are handled by a new LoadSubscriber each
            // time.
            HttpUtil.myTeamList(currpage, 15).subscribe(new LoadSubscriber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshLoad() {
        load(1);
    }

    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTeamManagerViewClickEvent(Event.TeamManagerViewClickEvent teamManagerViewClickEvent) {
        // The view's Activity is used as the context for opening either the create screen or the
        // search screen.
        if (teamManagerViewClickEvent.eType == ETeamManagerClickType.CREATE_TEAM) {
            //去创建战队
            IntentUtil.toTeamCreateActivity(mView.getActivity());
        } else if (teamManagerViewClickEvent.eType == ETeamManagerClickType.JOIN_TEAM) {
            //去加入战队
            IntentUtil.toTeamSearchActivity(mView.getActivity());
        }
    }

    /**
     * Another screen posts TeamMineRefreshEvent to make the list reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void receiveRefreshEvent(Event.TeamMineRefreshEvent event) {
        //刷新
        refreshLoad();
    }

    /**
     * Finds the changed team with indexOf, so the match depends on TeamInfo.equals. Only the logo
     * and member list are copied onto the existing item, and then the same list is passed back to
     * the adapter. If the list is empty or no team matches, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshEvent(Event.TeamInfoRefreshEvent event) {
        if (event != null) {
            TeamInfo teamInfo = event.teamInfo;
            DefaultCusPAARecyclerView recyclerView = mView.getList();
            List<TeamInfo> teamInfoList = recyclerView.getAdapter().getData();
            if(Util.isCollectionEmpty(teamInfoList)){
                return;
            }
            int index = teamInfoList.indexOf(teamInfo);
            if (index != -1 && index < teamInfoList.size()) {
                TeamInfo info = teamInfoList.get(index);
                info.TeamLogo = teamInfo.TeamLogo;
                info.TeamMemberList = teamInfo.TeamMemberList;
                recyclerView.getAdapter().notifyDataSetChanged(teamInfoList);
            }
        }
    }


    private class LoadSubscriber implements Observer {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object value) {
            mView.getList().getRefreshLayout().setRefreshing(false);
            List<TeamInfo> currResultInfos = null;
            DefaultCusPAARecyclerView recyclerView = mView.getList();
            try {

                // An unchecked cast. A response of some other shape throws here, or on the fields
                // below, and the catch block handles it.
                ResultInfo<MyTeamListResultInfo> resultInfo = (ResultInfo<MyTeamListResultInfo>) value;
                MyTeamListResultInfo myTeamListResultInfo = resultInfo.Data;
                currResultInfos = myTeamListResultInfo.ReturnList;
                PageDInfo pageInfo = myTeamListResultInfo.PageInfo;
                // The page number reported by the server, not the one requested, decides whether
                // the data is replaced or appended.
                if (pageInfo.CurrentPage == 1) {
                    recyclerView.getAdapter().notifyDataSetChanged(currResultInfos);
                } else {
                    recyclerView.getAdapter().addBatchDataNotifyDataSetChanged(currResultInfos);
                }
                // The page info is stored only after the data has been applied, so a failure keeps
                // the previous page state.
                mPageInfo = pageInfo;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even when parsing failed, in which case currResultInfos is still null. The
                // flag passed in is 1 only when the stored page info marks the last page.
                LoadViewResultHelper.loadIsEmpty(currResultInfos, (mPageInfo.IsLastPage != 1) ? 0 : 1
                        , recyclerView.getRecyclerViewAdapter(), recyclerView.getIILoadViewState(), recyclerView);
            }
        }

        @Override
        public void onError(Throwable e) {
            mView.getList().getRefreshLayout().setRefreshing(false);
            e.printStackTrace();
            DefaultCusPAARecyclerView recyclerView = mView.getList();
            // mPageInfo is left as it was, so the next load() asks again for the same page.
            LoadViewResultHelper.loadIsFailed(null, recyclerView.getIILoadViewState(), recyclerView);
        }

        @Override
        public void onComplete() {

        }
    }

}
