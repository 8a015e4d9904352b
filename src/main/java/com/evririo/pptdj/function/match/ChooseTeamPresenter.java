/*
 * Loads the teams for a match page by page, keeps the member-count labels in step with the current
 * selection, and validates and hands back the chosen team. Each request asks for up to 99 teams
 * and shows a wait dialog. LoadTeamlistObserver stores the page info, clears the adapter list when
 * page 1 arrives, and appends the rows. A scroll listener calls loadNextPage near the end of the
 * list, guarded by isLoadingNext, and the pageInfo from the last reply decides the next page
 * number. Selection events from the activity arrive on the main thread once subscribe has been
 * called.
 */
package com.evririo.pptdj.function.match;

import android.view.View;
import android.widget.AbsListView;

import com.base.util.ToastUtil;
import com.evririo.pptdj.bean.response.MyTeamListResultInfo;
import com.evririo.pptdj.bean.response.PageDInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.local.LocalLoadHelper;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.widget.dialog.WaitDialog;

import io.reactivex.observers.DefaultObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseTeamPresenter implements ChooseTeamContract.Presenter{
    LocalLoadHelper loadHelper;
    ChooseTeamContract.View mView;
    /**
     * firstVisibleItem from the previous scroll callback; comparing against it means only a
     * downward scroll can start a next-page load.
     */
    private int lastPosition = 0;
    private boolean isLoadingNext = false;// 是否已开始加载下一页

    private PageDInfo pageInfo;
    List<TeamInfo> teamInfos;

    public ChooseTeamPresenter(ChooseTeamContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void loadTeamListInfo() {
        // Clearing pageInfo makes getPage return 1, so a reload restarts from the first page, and
        // the observer then replaces the old rows.
        pageInfo = null;
        int page = getPage(pageInfo);
        try{
            WaitDialog.showDialog(mView.getActivity());
            // If building or subscribing to the request throws, the catch closes the wait dialog
            // opened just above.
            HttpUtil.selectApplyMatchTeamList(page, 99, mView.getMatchId()).subscribe(new LoadTeamlistObserver());//99 99条
        }catch(Exception e){
            WaitDialog.dismissDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void loadNextPage() {
        try{
            // Set before the request so the scroll listener does not start another load; onNext or
            // onError in the observer clears it. If pageInfo is still null, reading IsLastPage
            // throws, and the catch resets the flag.
            isLoadingNext = true;
            int page = getPage(pageInfo);
            if (pageInfo.IsLastPage != 1) {
                WaitDialog.showDialog(mView.getActivity());
                HttpUtil.selectApplyMatchTeamList(page, 99, mView.getMatchId()).subscribe(new LoadTeamlistObserver());//99 99条
            }
        }catch(Exception e){
            isLoadingNext = false;
            WaitDialog.dismissDialog();
            e.printStackTrace();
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
     * 完成
     */
    @Override
    public void complete() {
        if (null != teamInfos) {
            // The first checked team in the adapter decides the outcome. For example, with min 2
            // and max 4, a chosen count of 1 or 5 shows a toast and keeps the screen open, while 3
            // posts ChooseTeamEvent and closes the screen. With no checked team, the screen closes
            // without posting.
            for (TeamInfo teamInfo : mView.getTeamInfosAdapter().getDatas()) {
                if (teamInfo.isCheck) {
                    if (teamInfo.chooseCount < mView.getMinNum()) {
                        ToastUtil.showToast(mView.getActivity(), "人数不够,需要增加参赛人数");
                        return;
                    } else if (teamInfo.chooseCount > mView.getMaxNum()) {
                        ToastUtil.showToast(mView.getActivity(), "人数过多,重新选择");
                        return;
                    } else {
                        EventBus.getDefault().post(new Event.ChooseTeamEvent(teamInfo));
                        mView.getActivity().finish();
                        break;
                    }
                }
            }
            mView.getActivity().finish();//直接关闭页面不选择人
        }else {
            CLog.e("wulianshu","列表为空");
        }
    }

    @Override
    public void initListener() {
        loadHelper = new LocalLoadHelper(mView.getActivity(), mView.getRefreshView(), netErrClickListener);
        mView.getExpandableListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads more when the last visible row is within five of the end and the first
                // visible row has moved down. For example, with first 10, 6 visible, 20 total and
                // a previous first of 8: 16 ≥ 15 and 10 > 8, so loadNextPage runs.
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 5 && firstVisibleItem > lastPosition && !isLoadingNext) {
                    loadNextPage();
                }
                lastPosition = firstVisibleItem;
            }
        });
    }


    private View.OnClickListener netErrClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseTeamUserChanged(Event.TeamChooseUserChangedEvent event) {
        TeamInfo teamInfo = null;
        // Takes the first checked team; with none checked, the chosen count shows 0.
        for (TeamInfo team : mView.getTeamInfosAdapter().getDatas()) {
            if(team.isCheck){
                teamInfo = team;
                break;
            }
        }
        if (teamInfo != null && teamInfo.isCheck) {
            setNeedUserDesText(teamInfo.chooseCount);
        } else {
            setNeedUserDesText(0);
        }
    }

    public void setNeedUserDesText(int chooseCount) {
        mView.getTvChooseNumDes().setText(chooseCount + "");//选择的人数
        // Equal limits show a single number, so min 3 and max 3 give "3"; otherwise a range is
        // shown, so 2 and 5 give "2 - 5".
        if(mView.getMaxNum() == mView.getMinNum()){
            mView.getTvChooseNumNeed().setText(mView.getMaxNum()+"");//完成的人数
        }else{
            mView.getTvChooseNumNeed().setText(mView.getMinNum() + " - " + mView.getMaxNum());//完成的人数
        }
    }

    class LoadTeamlistObserver extends DefaultObserver<ResultInfo<MyTeamListResultInfo>> {
        @Override
        public void onNext(ResultInfo<MyTeamListResultInfo> resultInfo) {
            WaitDialog.dismissDialog();
            isLoadingNext = false;
            // A reply without Data changes nothing beyond closing the dialog and clearing the
            // flag.
            MyTeamListResultInfo myTeamListResultInfo = resultInfo.Data;
            if (myTeamListResultInfo != null) {
                pageInfo = myTeamListResultInfo.PageInfo;
                // Kept so complete can tell whether any list has arrived.
                teamInfos = myTeamListResultInfo.ReturnList;

                if(null != teamInfos) {
                    // A page-1 reply, as after loadTeamListInfo, replaces the list; later pages
                    // are appended.
                    if (pageInfo.CurrentPage == 1) {
                        mView.getTeamInfosAdapter().getDatas().clear();
                    }
                    mView.getTeamInfosAdapter().getDatas().addAll(teamInfos);
                    mView.getTeamInfosAdapter().notifyDataSetChanged();
                }
            }
        }
        @Override
        public void onError(Throwable e) {
            // On error the wait dialog is closed, and the list is left as it was.
            WaitDialog.dismissDialog();
            isLoadingNext = false;
        }
        @Override
        public void onComplete() {
        }
    }

    /** page -------------------------------------------- */
    private int getPage(PageDInfo pageInfo) {
        // With no page info yet the result is page 1, and after the last page it is 0. Otherwise
        // it is the next page, so CurrentPage 2 that is not the last page gives 3.
        int currentPage = 1;
        if(null != pageInfo){
            if(pageInfo.IsLastPage == 1){
                currentPage = 0;
            }else{
                currentPage = pageInfo.CurrentPage + 1;
            }
        }
        return currentPage;
    }
}
