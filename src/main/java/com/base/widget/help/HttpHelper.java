package com.base.widget.help;

import com.base.widget.inf.ILoadData;
import com.base.widget.inf.IloadViewResult;

/**
 * Joins a data loader with the load-state views of a list: firstdata() shows the loading view and
 * loads the first page; the result callbacks switch the views.
 */
public class HttpHelper implements IloadViewResult {

    private static final int FIRST_PAGE = 1;

    private LoadViewHelper mLoadViewHelper;
    private ILoadData mLoadData;

    public HttpHelper(LoadViewHelper.ILoadHelper loadHelper, ILoadData loadData) {
        mLoadViewHelper = new LoadViewHelper(loadHelper);
        mLoadData = loadData;
    }

    /**
     * Loads again from the first page, e.g. for a retry.
     */
    public void firstdata() {
        onLoadStart();
        mLoadData.loadData(FIRST_PAGE);
    }

    @Override
    public void onLoadStart() {
        mLoadViewHelper.onLoadStart();
    }

    @Override
    public void onLoadSuccess() {
        mLoadViewHelper.onLoadSuccess();
    }

    @Override
    public void onLoadFailed() {
        mLoadViewHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mLoadViewHelper.onLoadEmpty();
    }
}
