/*
 * Loads the user's interaction list page by page over HTTP and pushes the growing list into the
 * view's adapter. refreshLoad asks for page 1, and load asks for the page after the stored
 * PageDInfo. Both use page size 20 and a fresh GuessObserver. The observer clears the list when
 * page 1 arrives, appends each page, stores the page info, and then reports either empty or
 * success to the view's load state.
 */
package com.evririo.pptdj.function.guess;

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

public class GuessRecyclerViewPresenter implements IHttpPresenter {
    /**
     * Rows from every loaded page; cleared only when a response with CurrentPage 1 arrives.
     */
    private List<GuessDetail> list = new ArrayList<GuessDetail>();
    private IRecyclerLoadView iRecyclerLoadView;
    private boolean isListEmpty = false;
    /**
     * Paging state of the last response; while null, getPage starts at page 1.
     */
    private PageDInfo pageInfo;

    public GuessRecyclerViewPresenter(IRecyclerLoadView iRecyclerLoadView) {
        this.iRecyclerLoadView = iRecyclerLoadView;
    }

    /**
     * The status argument is ignored, and any call reloads from page 1.
     */
    public void setMatchStatus(EMatchDetailStatus eMatchStatus) {
        refreshLoad();
    }


    @Override
    public void load() {
        // Page 0 means the last page is already loaded, so no request is sent. Later pages come
        // from the same list and page size as the refresh.
        int page = getPage(pageInfo);
        if (page != 0) {
            try {
                HttpUtil.myGuessList(page, 20)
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
     * Example: CurrentPage 2 with IsLastPage 0 gives 3, IsLastPage 1 gives 0, which load treats as
     * a stop, and no info yet gives 1.
     */
    private int getPage(PageDInfo info) {
        if (info != null) {
            if (info.IsLastPage == 1) {
                return 0;
            } else {
                return info.CurrentPage + 1;
            }
        }
        return 1;
    }

    private class GuessObserver extends DefaultObserver<ResultInfo<GuessListV120Response>> {
        @Override
        public void onNext(ResultInfo<GuessListV120Response> resultInfo) {
            PageDInfo tempPageInfo = null;
            IAdapterHelp adapterHelp = null;
            try {
                // A null result or null Data skips the update but still reaches the finally block,
                // where tempPageInfo and adapterHelp are both null.
                if (resultInfo != null && resultInfo.Data != null) {
                    tempPageInfo = resultInfo.Data.getPageInfo();
                    adapterHelp = iRecyclerLoadView.getAdapter();
                    List<GuessDetail> tempList = resultInfo.Data.getReturnList();
                    // Page 1 replaces the list, so a refresh does not keep rows from earlier
                    // pages.
                    if (tempPageInfo.CurrentPage == 1) {
                        list.clear();
                    }
                    list.addAll(tempList);
                    adapterHelp.notifyDataSetChanged(list);
                }
                // Stored even when null, so a response without Data makes the next load ask for
                // page 1.
                pageInfo = tempPageInfo;
            } finally {
                // lastPage stays 0 when no page info came back.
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
                // An empty list goes to the shared empty-state helper with the last-page flag.
                // Otherwise both the load state and the view are told that the load succeeded.
                if (isListEmpty) {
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
            // On failure, the list and the paging state keep their old values, and the failure
            // helper updates the view.
            LoadViewResultHelper.loadIsFailed(iRecyclerLoadView.getAdapter(), iRecyclerLoadView.getIILoadViewState(), iRecyclerLoadView);
        }

        @Override
        public void onComplete() {

        }
    }

    public void onItemClick(int position) {

    }

    /**
     * 我的列表
     */
    private void myRefresh() {
        try {
            // The page number here is always 1, so a response with CurrentPage 1 clears the list
            // before the new rows are added.
            HttpUtil.myGuessList(1, 20).subscribe(new GuessObserver());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
