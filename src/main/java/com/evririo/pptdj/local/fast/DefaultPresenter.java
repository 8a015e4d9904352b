/*
 * An abstract presenter that loads a paged list into the list widget it gets from an
 * IDefaultZrecyclerView. load() works out the next page number from the stored PageDInfo and from
 * whether the adapter already holds data, then hands page size and page number to the subclass's
 * load(int, int). LoadSubscriber is the Observer that handles each response: it pulls the list and
 * page info out through getData and getPageInfo, replaces or appends adapter data, and stores the
 * new page info for the next load() to read. mPageInfo is shared state between the two and is
 * replaced only after a response has been applied.
 */
package com.evririo.pptdj.local.fast;

import com.base.widget.help.LoadViewResultHelper;
import com.evririo.pptdj.bean.response.PageDInfo;
import com.evririo.pptdj.local.fast.inf.IDefaultPresenter;
import com.evririo.pptdj.local.fast.inf.IDefaultZrecyclerView;
import com.evririo.pptdj.tools.util.Util;
import com.evririo.pptdj.widget.recyclerview.DefaultCusPAARecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class DefaultPresenter implements IDefaultPresenter {

    private IDefaultZrecyclerView mView;
    private PageDInfo mPageInfo;

    public DefaultPresenter(IDefaultZrecyclerView view) {
        mView = view;
        mPageInfo = new PageDInfo();
    }

    @Override
    public void load() {

        /**最后一页并且数据存在，停止加载*/
        if ((mPageInfo.IsLastPage == 1)
                &&

                !Util.isCollectionEmpty(mView.getList().getAdapter().getData())) {
            return;
        }

        // Next page follows the last one applied, e.g. CurrentPage 2 gives 3.
        int cuPage = mPageInfo.CurrentPage + 1;
        //数据为空，则是第一页
        if (Util.isCollectionEmpty(mView.getList().getAdapter().getData())) {
            // An empty adapter always restarts at page 1, even when the stored CurrentPage is
            // higher.
            cuPage = 1;
        }
        load(mPageInfo.PageSize, cuPage);
    }

    @Override
    public void refreshLoad() {
        // Refresh ignores IsLastPage and always asks for page 1, which onNext then treats as a
        // full replacement.
        load(mPageInfo.PageSize, 1);
    }

    public abstract List getData(Object o);

    public abstract PageDInfo getPageInfo(Object o);

    public abstract void load(int pagesize, int curPage);

    /**
     * Inner, non-static class, so it reads and writes the enclosing presenter's mView and
     * mPageInfo.
     */
    public class LoadSubscriber implements Observer {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();

            DefaultCusPAARecyclerView recyclerView = mView.getList();

            // The failure state is shown and mPageInfo is left as it was, so the next load() asks
            // for the same page again.
            LoadViewResultHelper.loadIsFailed(recyclerView.getRecyclerViewAdapter()
                    , recyclerView.getIILoadViewState(), recyclerView);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(Object o) {

            // Stays null if getData throws, and loadIsEmpty in the finally block then receives
            // null.
            List currResultInfos = null;

            DefaultCusPAARecyclerView recyclerView = mView.getList();

            try {

                currResultInfos = getData(o);

                PageDInfo pageDInfo = getPageInfo(o);

                // Page 1 replaces the adapter contents; any other page number appends to them.
                if (pageDInfo.CurrentPage == 1) {
                    recyclerView.getAdapter().notifyDataSetChanged(currResultInfos);
                } else {
                    recyclerView.getAdapter().addBatchDataNotifyDataSetChanged(currResultInfos);
                }

                // Stored only after the adapter update succeeds; on an exception the old page info
                // stays, so the next load() retries the page that failed.
                mPageInfo = pageDInfo;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike; the last-page flag comes from the new page
                // info on success, or from the previous one otherwise.
                LoadViewResultHelper.loadIsEmpty(
                        currResultInfos,
                        mPageInfo.IsLastPage == 1 ? 1 : 0
                        , recyclerView.getRecyclerViewAdapter()
                        , recyclerView.getIILoadViewState(), recyclerView);
            }
        }
    }
}
