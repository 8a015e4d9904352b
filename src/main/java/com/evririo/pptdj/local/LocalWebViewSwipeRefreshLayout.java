/*
 * Swipe-refresh container that also receives load results. Every callback first stops the refresh
 * indicator, then forwards to the optional web child set through setWebChildView. With a null
 * child, each callback only stops the indicator.
 */
package com.evririo.pptdj.local;

import android.content.Context;
import android.util.AttributeSet;

import com.base.widget.inf.IloadViewResult;
import com.base.widget.swiperefreshlayout.DefaultSwipeRefreshLayout;

public  class LocalWebViewSwipeRefreshLayout extends DefaultSwipeRefreshLayout implements IloadViewResult {

    protected IloadViewResult webChildView;

    public LocalWebViewSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebChildView(IloadViewResult webChildView) {
        this.webChildView = webChildView;
    }

    @Override
    public void onLoadFailed() {
        setRefreshing(false);
        if (webChildView != null){
            webChildView.onLoadFailed();
        }
    }

    @Override
    public void onLoadSuccess() {
        setRefreshing(false);
        if (webChildView != null){
            webChildView.onLoadSuccess();
        }
    }

    @Override
    public void onLoadComplete() {
        // Completion is forwarded to the child as onLoadSuccess, so the child sees no separate
        // completion event.
        setRefreshing(false);
        if (webChildView != null){
            webChildView.onLoadSuccess();
        }
    }

    @Override
    public void onLoadEmpty() {
        setRefreshing(false);
        if (webChildView != null){
            webChildView.onLoadEmpty();
        }
    }

    @Override
    public void onLoadStart() {
        // Start clears the indicator as well, the same as the finishing callbacks.
        setRefreshing(false);
        if (webChildView != null){
            webChildView.onLoadStart();
        }
    }
}
