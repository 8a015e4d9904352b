/*
 * Runs the team info screen: it pages team members in from the server into the view's list, acts
 * on leader-menu clicks that arrive over EventBus, and updates the team header on refresh events.
 * mPageInfo holds the last page the server confirmed. load() reads it to ask for the next page,
 * and refreshLoad() restarts at page 1. Only a parsed member response replaces it. Every HTTP
 * result comes back through one of the inner Observer classes, which talk to the screen only
 * through TeamInfoContract.View. subscribe() must run before click or refresh events can reach
 * this presenter, and unsubscribe() stops them.
 */
package com.evririo.pptdj.function.team.info;

import com.base.connect.http.ApiThrowable;
import com.base.util.ToastUtil;
import com.base.widget.help.LoadViewResultHelper;
import com.evririo.pptdj.bean.response.PageDInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.bean.response.TeamMemberResultInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.menum.ETeamManagerClickType;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.dialog.WaitDialog;
import com.evririo.pptdj.widget.recyclerview.DefaultCusPAARecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamInfoPresenter implements TeamInfoContract.Presenter {
    private TeamInfoContract.View mView;
    private PageDInfo mPageInfo;

    public TeamInfoPresenter(TeamInfoContract.View view) {
        mView = view;
        mPageInfo = new PageDInfo();
    }

    @Override
    public void load() {
        // The page after the last one shown, until the last page is in.
        if (mPageInfo.IsLastPage != 1) {
            // For example, after page 2 with IsLastPage 0, this requests page 3; once the server
            // reports IsLastPage 1, further calls do nothing.
            load(mPageInfo.CurrentPage + 1);
        }
    }

    private void load(int pageIndex) {
        try {
            TeamInfo teamInfo = mView.getTeamInfo();
            // With no team on the view, the request goes out with team id 0.
            long teamId = 0;
            if (teamInfo != null) {
                teamId = teamInfo.TeamId;
            }
            HttpUtil.teamMemberList(pageIndex, teamId).subscribe(new LoadSubscriber());
        } catch (Exception e) {
            // A failure while building the request is only printed, so mPageInfo and the list stay
            // as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void refreshLoad() {
        load(1);
    }

    /**
     * Applies one page of members to the list and keeps mPageInfo in step with what the server
     * returned.
     */
    private class LoadSubscriber implements Observer {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            WaitDialog.dismissDialog();
            List<UserInfo> currResultInfos = null;
            DefaultCusPAARecyclerView defaultCusPAARecyclerView = mView.getList();
            try {
                // The cast is unchecked. A missing Data or PageInfo throws inside the try and is
                // printed, and mPageInfo keeps its previous value.
                TeamMemberResultInfo resultInfo = ((ResultInfo<TeamMemberResultInfo>) o).Data;
                currResultInfos = resultInfo.ReturnList;
                PageDInfo pageInfo = resultInfo.PageInfo;
                //设置添加的数据
                if (pageInfo.CurrentPage == 1) {
                    // Page 1 replaces the adapter's data, so a refresh drops old rows. Later pages
                    // are appended to the end.
                    defaultCusPAARecyclerView.getAdapter().notifyDataSetChanged(currResultInfos);
                } else {
                    defaultCusPAARecyclerView.getAdapter()
                            .addBatchDataNotifyDataSetChanged(currResultInfos);
                }
                mPageInfo = pageInfo;
                // The server's total count replaces the count the view took from the intent's
                // member list.
                mView.setJoninedCount(resultInfo.Count);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even when parsing fails, so the list always leaves its loading state. A
                // null list plus the last-page flag decide whether it shows empty or no-more
                // state.
                LoadViewResultHelper.loadIsEmpty(currResultInfos, (mPageInfo.IsLastPage == 1 ? 1 : 0),
                        defaultCusPAARecyclerView.getRecyclerViewAdapter(),
                        defaultCusPAARecyclerView.getIILoadViewState(), defaultCusPAARecyclerView);
            }
        }

        @Override
        public void onError(Throwable e) {
            WaitDialog.dismissDialog();
            e.printStackTrace();
            DefaultCusPAARecyclerView defaultCusPAARecyclerView = mView.getList();
            // A request failure moves the list to its failed state without touching mPageInfo, so
            // the same page can be asked for again.
            LoadViewResultHelper
                    .loadIsFailed(null, defaultCusPAARecyclerView
                                    .getIILoadViewState(),
                            defaultCusPAARecyclerView);
        }

        @Override
        public void onComplete() {
        }
    }

    private class LeaveTeamSubscriber implements Observer {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            mView.getList();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onComplete() {

        }
    }


    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because every branch opens an activity or starts a request from
     * the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTeamManagerViewClickEvent(Event.TeamManagerViewClickEvent event) {
        if (event.eType == ETeamManagerClickType.INVITE_JOIN__TEAM) {
            IntentUtil.toUserSearchActivity(mView.getContext(), mView.getTeamInfo());
        } else if (event.eType == ETeamManagerClickType.TEAM_MEMBER_MANAGER) {
            // The member manager gets the rows currently in the adapter, so it sees only the pages
            // loaded so far.
            IntentUtil.toKickOutTeamMemberActivity(mView.getContext(), mView.getTeamInfo(), mView.getList().getRecyclerViewAdapter().getData());
        } else if (event.eType == ETeamManagerClickType.TEAM_INFO_EDIT) {
            IntentUtil.toTeamInfoEditActivity(mView.getContext(), mView.getTeamInfo());
        } else if (event.eType == ETeamManagerClickType.DELETE_TEAM) {
            //解散
            try {
                // With no team info, reading TeamId throws. The catch prints it and no request is
                // sent.
                TeamInfo teamInfo = mView.getTeamInfo();
                HttpUtil.dismissTeam(teamInfo.TeamId)
                        .subscribe(new DeleteTeamSubscriber());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.eType == ETeamManagerClickType.QUIT_TEAM) {
            //退出

            try {
                TeamInfo teamInfo = mView.getTeamInfo();
                HttpUtil.quitTeam(teamInfo.TeamId)
                        .subscribe(new QuitTeamSubscriber());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.eType == ETeamManagerClickType.LEAVE_TEAM) {
            //队长退出
        }
    }


    private class DeleteTeamSubscriber implements Observer {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object object) {
            //广播
            EventBus.getDefault().post(new Event.TeamMineRefreshEvent());

            // Other listeners are told through TeamMineRefreshEvent before this screen closes, so
            // they can reload without it.
            ToastUtil.showToast(mView.getContext(), "解散成功");
            mView.finish();
        }

        /**
         * Failures are logged and shown; the screen stays open.
         */
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // A server error shows the ApiThrowable message, and any other failure shows a network
            // error text.
            ToastUtil.showToast(mView.getContext(), e instanceof ApiThrowable ? ((ApiThrowable) e).errorMsg : "网络连接错误，请检测网络设置");
        }

        @Override
        public void onComplete() {

        }
    }

    private class QuitTeamSubscriber implements Observer {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object object) {
            //广播
            EventBus.getDefault().post(new Event.TeamMineRefreshEvent());

            ToastUtil.showToast(mView.getContext(), "退出成功");
            // Same flow as a successful dismissal: broadcast a refresh, show a success toast, then
            // close the screen.
            mView.finish();

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            ToastUtil.showToast(mView.getContext(), e instanceof ApiThrowable ? ((ApiThrowable) e).errorMsg : "网络连接错误，请检测网络设置");
        }

        @Override
        public void onComplete() {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshEvent(Event.TeamInfoRefreshEvent event) {
        if (event != null) {
            // The team must be stored before the logo is redrawn, because setTeamLogo reads the
            // stored team.
            mView.setTeamInfo(event.teamInfo);
            mView.setTeamLogo();
        }
    }

}
