/*
 * Pages through a guess list 20 entries at a time and feeds the accumulated entries to the view's
 * adapter. refreshLoad requests page 1. load derives the next page number from the pageInfo stored
 * by the previous response and stops asking after a page marked last. Every response goes to a new
 * GuessObserver, which clears list on page 1, appends the new entries, saves the page state and
 * then signals empty, success or failure to the view.
 */
package com.evririo.pptdj.presenter;

import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.help.LoadViewResultHelper;
import com.evririo.pptdj.bean.response.GuessV120.GuessDetail;
import com.evririo.pptdj.bean.response.GuessV120.GuessListV120Response;
import com.evririo.pptdj.bean.response.PageDInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.menum.EMatchDetailStatus;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.inf.IRecyclerLoadView;

import io.reactivex.observers.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class InteractRecyclerViewPresenter implements IHttpPresenter {
    /**
     * Null until the first response arrives, and reset to null by a response without Data, so load
     * then requests page 1.
     */
    private PageDInfo pageInfo;
    private List<GuessDetail> list = new ArrayList<>();
    /**
     * True when list holds nothing after a response. It chooses the empty state over success.
     */
    private boolean isListEmpty = false;

    private IRecyclerLoadView iRecyclerLoadView;

    public InteractRecyclerViewPresenter(IRecyclerLoadView iRecyclerLoadView) {
        this.iRecyclerLoadView = iRecyclerLoadView;
    }

    /**
     * The argument does not reach the request. The call only reloads from page 1.
     */
    public void setMatchStatus(EMatchDetailStatus eMatchStatus) {
        refreshLoad();
    }

    @Override
    public void load() {
        int page = getPage(pageInfo);
        // getPage returns 0 after the last page, so no request is sent then.
        if (page != 0) {
            try {
                HttpUtil.getGuessList(page, 20)
                        .subscribe(new GuessObserver());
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
     * For example, no info gives 1, CurrentPage 2 with IsLastPage 0 gives 3, and IsLastPage 1
     * gives 0.
     */
    private int getPage(PageDInfo info) {
        return info != null ? (info.IsLastPage == 1 ? 0 : info.CurrentPage + 1) : 1;
    }


    private class GuessObserver extends DefaultObserver<ResultInfo<GuessListV120Response>> {
        @Override
        public void onNext(ResultInfo<GuessListV120Response> resultInfo) {
            PageDInfo tempPageInfo = null;
            IAdapterHelp adapterHelp = null;
            try {
                if (resultInfo != null && resultInfo.Data != null) {
                    tempPageInfo = resultInfo.Data.getPageInfo();
                    adapterHelp = iRecyclerLoadView.getAdapter();
                    List<GuessDetail> tempList = resultInfo.Data.getReturnList();
                    // Page 1 replaces the accumulated entries, while later pages are appended to
                    // them.
                    if (tempPageInfo.CurrentPage == 1){
                        list.clear();
                    }
                    list.addAll(tempList);
                    adapterHelp.notifyDataSetChanged(list);
                }
                // The page state follows whatever this response carried, including null.
                pageInfo = tempPageInfo;
            } finally {
                // This runs even when the try body throws, so the view still receives a final
                // state. lastPage is 1 only when the received page info marks the last page.
                int lastPage = 0;
                if (tempPageInfo != null) {
                    if (tempPageInfo.IsLastPage == 1) {
                        lastPage = 1;
                    } else {
                        lastPage = 0;
                    }
                }
                if (list.size() == 0) {
                    isListEmpty = true;
                } else {
                    isListEmpty = false;
                }
                if (isListEmpty) {
                    // adapterHelp stays null when the response had no Data.
                    LoadViewResultHelper.loadIsEmpty(list, lastPage, adapterHelp, iRecyclerLoadView.getIILoadViewState(), iRecyclerLoadView);
                } else {
                    iRecyclerLoadView.getIILoadViewState().onLoadSuccess();
                    iRecyclerLoadView.onLoadSuccess();
                }
            }
        }


        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // Errors put the view into the failed state through the helper.
            LoadViewResultHelper.loadIsFailed(iRecyclerLoadView.getAdapter(), iRecyclerLoadView.getIILoadViewState(), iRecyclerLoadView);
        }

        @Override
        public void onComplete() {

        }
    }

    public void onItemClick(int position) {

    }


    private void myRefresh() {
        try {
            // This always asks for page 1, so the observer clears list before adding.
            HttpUtil.getGuessList(1, 20).subscribe(new GuessObserver());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
