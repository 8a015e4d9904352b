/*
 * Loads a paged list of information items 20 at a time, keeps them in one growing list shown
 * through the view's adapter, and opens a web page for a tapped item. refreshLoad asks for page 1.
 * load asks getPage for the next page, based on the pageInfo left by the last response, and sends
 * nothing once the last page is reached. Both requests report to a MyinfoListObserver, which
 * replaces or extends list, stores the new pageInfo and then tells the view whether the load came
 * back empty or succeeded. onItemClick reads the same list by position.
 */
package com.evririo.pptdj.presenter;

import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.help.LoadViewResultHelper;
import com.evririo.pptdj.bean.response.InfoV120.InfoDetail;
import com.evririo.pptdj.bean.response.InfoV120.InfoListV120Response;
import com.evririo.pptdj.bean.response.PageDInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.menum.EMatchDetailStatus;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.InformationaRecyclerView;
import com.evririo.pptdj.widget.ui.inf.IRecyclerLoadView;

import io.reactivex.observers.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class InfotmationRecyclerViewPresenter implements IHttpPresenter {
    /**
     * Page state from the latest response. Null means no page is known yet, so the next load asks
     * for page 1.
     */
    private PageDInfo pageInfo;
    private List<InfoDetail> list = new ArrayList<>();
    /**
     * Recomputed by every response from the size of list. When true, the view gets the empty state
     * instead of success.
     */
    private boolean isListEmpty = false;

    private IRecyclerLoadView iRecyclerLoadView;

    public InfotmationRecyclerViewPresenter(IRecyclerLoadView iRecyclerLoadView) {
        this.iRecyclerLoadView = iRecyclerLoadView;
    }

    /**
     * Any status simply triggers a fresh load from page 1 through refreshLoad.
     */
    public void setMatchStatus(EMatchDetailStatus eMatchStatus) {
        refreshLoad();
    }

    @Override
    public void load() {
        int page = getPage(pageInfo);
        // A page of 0 means the last response was marked as the last page, so no request is made.
        if (page != 0) {
            try {
                HttpUtil.myInfoList(page, 20)
                        .subscribe(new MyinfoListObserver());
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
     * Returns 1 when nothing has loaded yet, 0 when the last page had IsLastPage == 1, and
     * otherwise the following page. For example, CurrentPage 3 with IsLastPage 0 gives 4.
     */
    private int getPage(PageDInfo info) {
        return info != null ? (info.IsLastPage == 1 ? 0 : info.CurrentPage + 1) : 1;
    }


    private class MyinfoListObserver extends DefaultObserver<ResultInfo<InfoListV120Response>> {
        @Override
        public void onNext(ResultInfo<InfoListV120Response> resultInfo) {
            PageDInfo tempPageInfo = null;
            IAdapterHelp adapterHelp = null;
            try {
                if (resultInfo != null && resultInfo.Data != null) {
                    tempPageInfo = resultInfo.Data.getPageInfo();
                    adapterHelp = iRecyclerLoadView.getAdapter();
                    List<InfoDetail> tempList = resultInfo.Data.getReturnList();
                    // Page 1 starts the list over, so a refresh drops the old items instead of
                    // appending its items after them.
                    if (tempPageInfo.CurrentPage == 1){
                        list.clear();
                    }
                    list.addAll(tempList);
                    adapterHelp.notifyDataSetChanged(list);
                }
                // This is assigned even when the response had no Data. pageInfo then becomes null
                // and the next load starts again at page 1.
                pageInfo = tempPageInfo;
            } finally {
                // The finally block reports the outcome to the view even if the body above throws.
                // lastPage stays 0 unless the received page info marks the last page.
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
                    // adapterHelp is still null here when the response carried no Data.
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
            // A request or parsing error ends this load in the failed state, through the view's
            // own adapter and state holder.
            LoadViewResultHelper.loadIsFailed(iRecyclerLoadView.getAdapter(), iRecyclerLoadView.getIILoadViewState(), iRecyclerLoadView);
        }

        @Override
        public void onComplete() {

        }
    }

    public void onItemClick(int position) {
        // The tapped item's id builds the detail URL. Type 1 opens it in a titled web screen, type
        // 2 opens it in one without a toolbar, and any other type opens nothing.
        String infoDetailUrl = HttpUtil.getInfoDetailUrl(list.get(position).getId());
        if(list.get(position).getInformationType() == 1){
            // The cast requires the view given to the constructor to be an
            // InformationaRecyclerView.
            IntentUtil.toWebActivity(((InformationaRecyclerView)iRecyclerLoadView).getContext(), infoDetailUrl,"","精彩内容");
        }else if(list.get(position).getInformationType() == 2){
            IntentUtil.toWebNoToolbarActivity(((InformationaRecyclerView)iRecyclerLoadView).getContext(), infoDetailUrl);
        }
    }

    private void myRefresh() {
        try {
            HttpUtil.myInfoList(1, 20).subscribe(new MyinfoListObserver());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
