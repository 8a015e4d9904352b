/*
 * Runs the user search for the team invite screen. It takes search keys from an EventBus event,
 * requests pages of users over HTTP, collects them in list and pushes that list to the recycler
 * adapter, and it sends invites for chosen rows. refreshLoad asks for page 1, load asks for the
 * page derived from the last PageDInfo, and the refreshing flag keeps load from starting while a
 * request is pending. Events arrive only between subscribe and unsubscribe, which
 * UserSearchListView calls on attach and detach. mView must be a UserSearchListView, because
 * several methods cast it to reach its context and empty view.
 */
package com.evririo.pptdj.function.team.search.user;

import android.view.View;
import android.widget.TextView;

import com.base.util.StringUtil;
import com.base.util.ToastUtil;
import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.help.LoadViewResultHelper;
import com.evririo.pptdj.R;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.response.PageDInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.bean.response.UserListResponseInfo;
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

public class UserSearchListPresenter implements IHttpPresenter {
    private IRecyclerLoadView mView;
    private String nickName;
    private String userNumber;
    /**
     * Page info from the last reply; while it is null, the next load asks for page 1.
     */
    private PageDInfo pageInfo;
    /**
     * Set from the start of a request until onNext or onError; load does nothing while it is set.
     */
    private boolean refreshing;
    /**
     * Results of all loaded pages, cleared when a reply reports page 1 and indexed by
     * onInviteClick.
     */
    private List<UserInfo> list = new ArrayList<>();
    private TeamInfo teamInfo;

    public UserSearchListPresenter(IRecyclerLoadView iRecyclerLoadView) {
        this.mView = iRecyclerLoadView;
    }

    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void load() {
        int page =  getPage(pageInfo);
        if (!refreshing) {
            refreshing = true;
            try {
                // Long.valueOf throws for a non-numeric user number. The exception is caught here,
                // so no request is sent, and refreshing is cleared.
                HttpUtil.userList(nickName, page, Long.valueOf(userNumber), teamInfo.TeamId).subscribe(new UserSearchObserver());
            } catch (Exception e) {
                refreshing = false;
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refreshLoad() {
        WaitDialog.showDialog(((UserSearchListView)mView).getContext());
        refreshing = true;
        // An empty user number sends no request and shows the not-found empty state at once.
        if (StringUtil.isEmpty(userNumber)) {
            WaitDialog.dismissDialog();
            setEmptyView(null, 0);
        } else {
            try {
                // Sends the nickname, page 1, the numeric user number and the team id; input such
                // as "abc" makes Long.valueOf throw, and so does a null teamInfo, and the catch
                // then shows the empty state instead.
                HttpUtil.userList(nickName, 1, Long.valueOf(userNumber), teamInfo.TeamId).subscribe(new UserSearchObserver());
            } catch (Exception e) {
                refreshing = false;
                WaitDialog.dismissDialog();
                setEmptyView(null, 0);
                e.printStackTrace();
            }
        }
    }

    private void setEmptyView(List data, int isLastPage) {
        // Overwrites the empty view's text with the not-found message, so after the first search
        // the prompt text set by UserSearchListView is gone.
        View view = ((UserSearchListView) mView).getEmptyView();
        if (view != null) {
            TextView tvNoData = view.findViewById(R.id.tv_nodata);
            tvNoData.setText("未找到该用户");
        }
        // LoadViewResultHelper picks the load state to show from data and isLastPage.
        LoadViewResultHelper.loadIsEmpty(data, isLastPage, mView.getAdapter(), mView.getIILoadViewState(), mView);
    }

    /**
     * Delivered on the main thread, so refreshLoad can show the dialog and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSearchKeyEvent(Event.UserSearchKeyEvent event) {
        // The event's team replaces any earlier one, and every event restarts the search at page
        // 1.
        this.teamInfo = event.teamInfo;
        this.nickName = event.nickName;
        this.userNumber = event.userNumber;
        refreshLoad();
    }

    public void onItemClick(int position) {

    }

    public void onInviteClick(int position) {
        WaitDialog.showDialog(((UserSearchListView)mView).getContext());
        // Read before the try, so a position outside list is not caught here.
        final UserInfo info = list.get(position);
        try {
            // A null teamInfo or a synchronous failure while building the request falls into the
            // outer catch, which only closes the dialog.
            HttpUtil.invitedTeam(info.UserId, teamInfo.TeamId).subscribe(new DefaultObserver() {
                @Override
                public void onNext(Object o) {
                    WaitDialog.dismissDialog();
                    // Marking the shared UserInfo makes the adapter rebind this row as the
                    // disabled invited button.
                    info.isSendInvited = true;
                    ToastUtil.showToast(LocalApplication.getInstance(), "已发送邀请");
                    mView.getAdapter().notifyDataSetChanged(list);
                }

                @Override
                public void onError(Throwable e) {
                    // The flag stays false on error, so the row keeps its active invite button for
                    // another try.
                    e.printStackTrace();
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

    /**
     * Example: CurrentPage 2 with IsLastPage 0 gives 3, IsLastPage 1 gives 0, and no page info yet
     * gives 1.
     */
    private int getPage(PageDInfo info) {
        if (info != null) {
            return info.IsLastPage == 1 ? 0 : info.CurrentPage + 1;
        } else return 1;
    }

    private class UserSearchObserver extends DefaultObserver<ResultInfo<UserListResponseInfo>> {

        @Override
        public void onNext(ResultInfo<UserListResponseInfo> resultInfo) {
            WaitDialog.dismissDialog();
            // Cleared first, so load can run again even if the parsing below fails.
            refreshing = false;
            List tempList = null;
            PageDInfo tempPageInfo = null;
            try {
                // A null result or Data skips the update and leaves tempPageInfo null, so pageInfo
                // is reset and the next load asks for page 1.
                if (resultInfo != null && resultInfo.Data != null) {
                    tempPageInfo = resultInfo.Data.PageInfo;
                    IAdapterHelp adapterHelp = mView.getAdapter();

                    tempList = resultInfo.Data.ReturnList;
                    // Page 1 means a new search, so older results are dropped before appending. A
                    // null PageInfo throws here and is caught, which leaves pageInfo unchanged.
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
                // lastPage is 1 only when IsLastPage is exactly 1; otherwise it is 0, including
                // when page info is missing.
                int lastPage = 0;
                if (tempPageInfo != null) {
                    lastPage = tempPageInfo.IsLastPage == 1 ? 1 : 0;
                }
                // Runs after every reply, even a failed parse, so the view shows either data or
                // the not-found state.
                setEmptyView(tempList, lastPage);
            }
        }

        @Override
        public void onError(Throwable e) {
            WaitDialog.dismissDialog();
            refreshing = false;
            e.printStackTrace();
            // Shows the failure state with no data.
            LoadViewResultHelper.loadIsFailed(null, mView.getIILoadViewState(), mView);
        }

        @Override
        public void onComplete() {

        }
    }
}
