/*
 * Fetches paged team search results and sends join requests for rows in the list. A
 * TeamSearchKeyEvent stores the name and id and calls refreshLoad, which requests page 1; load
 * requests the next page worked out from the last response's paging info. Each response goes
 * through TeamSearchObserver. It merges the rows into the shared list, replacing them when the
 * response is page 1, and records the paging info. It then updates the empty or last-page state.
 * The refreshing flag keeps a second request from starting while one is in flight. Event delivery
 * is active only between subscribe and unsubscribe.
 */
package com.evririo.pptdj.function.team.search.recycler_view;

import android.view.View;
import android.widget.TextView;

import com.base.util.ToastUtil;
import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.help.LoadViewResultHelper;
import com.evririo.pptdj.R;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.response.MyTeamListResultInfo;
import com.evririo.pptdj.bean.response.PageDInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.widget.dialog.WaitDialog;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.inf.IRecyclerLoadView;

import io.reactivex.observers.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamSearchListPresenter implements IHttpPresenter {
    /**
     * Set before a request starts. It is cleared in onNext, in onError, or when starting the
     * request throws.
     */
    private boolean refreshing;

    private IRecyclerLoadView mView;
    /**
     * Paging info from the latest response. It is null before any response, and also after a
     * response without data, so the next load starts at page 1.
     */
    private PageDInfo pageInfo;
    /**
     * Rows gathered across all loaded pages; onJoinClick indexes into this list by adapter
     * position.
     */
    private List<TeamInfo> list = new ArrayList<>();
    private String teamName;
    private String teamId;

    public TeamSearchListPresenter(IRecyclerLoadView iRecyclerLoadView) {
        mView = iRecyclerLoadView;
    }

    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void load() {
        int page = getPage(pageInfo);
        if (!refreshing) {
            refreshing = true;
            try {
                // Long.valueOf throws for a null or non-numeric teamId. The catch resets
                // refreshing so later loads are not blocked.
                HttpUtil.teamList(page, teamName, Long.valueOf(teamId)).subscribe(new TeamSearchObserver());
            } catch (Exception e) {
                refreshing = false;
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refreshLoad() {
        if (!refreshing) {
            // The cast assumes the view given to the constructor is a TeamSearchListView.
            WaitDialog.showDialog(((TeamSearchListView) mView).getContext());
            refreshing = true;
            try {
                // Always page 1, so each new search key restarts the result list.
                HttpUtil.teamList(1, teamName, Long.valueOf(teamId)).subscribe(new TeamSearchObserver());
            } catch (Exception e) {
                refreshing = false;
                WaitDialog.dismissDialog();
                // When the request cannot start, the empty state is shown with no data and not
                // marked as the last page.
                setEmptyView(null, 0);
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the empty view's text with the not-found message, then lets LoadViewResultHelper
     * decide from the data and last-page flag what state to show.
     */
    private void setEmptyView(List data, int isLastPage) {
        View view = ((TeamSearchListView) mView).getEmptyView();
        if (view != null) {
            TextView textView = view.findViewById(R.id.tv_nodata);
            textView.setText("未找到该战队");
        }

        LoadViewResultHelper.loadIsEmpty(data, isLastPage, mView.getAdapter(), mView.getIILoadViewState(), mView);
    }

    private class TeamSearchObserver extends DefaultObserver<ResultInfo<MyTeamListResultInfo>> {

        @Override
        public void onNext(ResultInfo<MyTeamListResultInfo> resultInfo) {
            WaitDialog.dismissDialog();
            refreshing = false;
            PageDInfo tempPageInfo = null;
            // Both stay null when the response or its Data is null, so the finally block then
            // reports an empty page.
            List<TeamInfo> tempList = null;
            try {
                if (resultInfo != null && resultInfo.Data != null) {
                    tempPageInfo = resultInfo.Data.PageInfo;
                    IAdapterHelp adapterHelp = mView.getAdapter();
                    tempList = resultInfo.Data.ReturnList;
                    // Page 1 replaces earlier results; any other page is appended.
                    if (tempPageInfo.CurrentPage == 1) {
                        list.clear();
                    }
                    list.addAll(tempList);
                    adapterHelp.notifyDataSetChanged(list);
                }
                pageInfo = tempPageInfo;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                int lastPage = 0;
                if (tempPageInfo != null) {
                    if(tempPageInfo.IsLastPage == 1){
                        lastPage = 1;
                    }
                }
                // This runs in finally, so the load state is updated even if merging throws. Only
                // this response's rows are passed, not the whole list.
                setEmptyView(tempList, lastPage);
            }
        }

        @Override
        public void onError(Throwable e) {
            WaitDialog.dismissDialog();
            refreshing = false;
            e.printStackTrace();
            // Every error is reported as a failed load with no data.
            LoadViewResultHelper.loadIsFailed(null, mView.getIILoadViewState(), mView);
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Delivered on the main thread because handling it updates views and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSearchKeyEvent(Event.TeamSearchKeyEvent event) {
        teamName = event.teamName;
        teamId = event.teamId;
        refreshLoad();
    }

    public void onItemClick(int position) {

    }

    /**
     * 申请加入战队
     *
     * @param position
     */
    public void onJoinClick(final int position) {
        WaitDialog.showDialog(((TeamSearchListView) mView).getContext());
        // Position is an index into list, which the adapter was given in notifyDataSetChanged.
        final TeamInfo info = list.get(position);
        try {
            HttpUtil.applyJoinTeam(info.TeamId, "").subscribe(new DefaultObserver() {
                @Override
                public void onNext(Object o) {
                    WaitDialog.dismissDialog();
                    // Only the local row is marked as applied; the adapter is then refreshed from
                    // the same list.
                    info.isSendApply = true;
                    ToastUtil.showToast(LocalApplication.getInstance(), "申请成功");
                    mView.getAdapter().notifyDataSetChanged(list);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // On error the dialog is closed and the row is left unchanged.
                    WaitDialog.dismissDialog();
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            WaitDialog.dismissDialog();
            e.printStackTrace();
        }
    }

    private int getPage(PageDInfo info) {
        int page;
        if (info == null) {
            page = 1;
        } else {
            // For example, CurrentPage 2 that is not the last page gives 3. A last page gives 0.
            page = info.IsLastPage == 1 ? 0 : info.CurrentPage + 1;
        }
        return page;
    }
}
