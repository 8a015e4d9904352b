/*
 * Loads pages of match applicants and tells the paging base class how to read each reply. load
 * shows a wait dialog, requests a page for the view's match id, and passes the stream to a
 * LoadSubscriber. getPageInfo and getData then pull the paging block and the item list out of the
 * reply object. Personal matches yield the user list, and every other match type yields the team
 * list.
 */
package com.evririo.pptdj.function.match;

import com.evririo.pptdj.bean.response.JoinListResultInfo;
import com.evririo.pptdj.bean.response.PageDInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.local.fast.DefaultPresenter;
import com.evririo.pptdj.menum.EMatchType;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.widget.dialog.WaitDialog;

import java.util.List;

import io.reactivex.functions.Action;

import org.greenrobot.eventbus.EventBus;

public class MatchApplyUserPresenter extends DefaultPresenter implements MatchApplyUserContact.Presenter {
    MatchApplyUserContact.View myView;
    public MatchApplyUserPresenter(MatchApplyUserContact.View mView) {
        super(mView);
        myView = mView;
    }

    @Override
    public void subscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void load(int size, int page) {
        // Catches only errors raised while building the request; network failures reach the
        // subscriber instead.
        try {
            WaitDialog.showDialog(myView.getActivity());
            // Always requests 15 items per page. The size argument is not used. The dialog closes
            // when the reply or the error has been handled.
            HttpUtil.matchJoinList(page, 15, myView.getMatchId()).doFinally(new Action() {
                @Override
                public void run() {
                    WaitDialog.dismissDialog();
                }
            }).subscribe(new LoadSubscriber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public PageDInfo getPageInfo(Object o)
    {
        // The object must be a ResultInfo wrapping JoinListResultInfo with Data set, otherwise the
        // cast or field access throws.
        ResultInfo<JoinListResultInfo> resultInfo = (ResultInfo<JoinListResultInfo>)o;
        return resultInfo.Data.PageInfo;
    }
    @Override
    public List getData(Object o) {
        ResultInfo<JoinListResultInfo> resultInfo = (ResultInfo<JoinListResultInfo>)o;
        JoinListResultInfo joinListResultInfo = resultInfo.Data;
        // A reply without Data yields null instead of a list.
        if (resultInfo.Data != null) {
            try {
                // Example: if MatchType equals PERSONAL's value, UserList is returned; for any
                // other value, TeamList is returned. A null ReturnList throws here, is caught, and
                // the method falls through to return null.
                return joinListResultInfo.MatchType == EMatchType.PERSONAL.getValue() ? joinListResultInfo.ReturnList.UserList : joinListResultInfo.ReturnList.TeamList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
