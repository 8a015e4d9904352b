/*
 * Stops the pull-to-refresh spinner on every ILoadViewState callback, whether success, failure,
 * empty or last page, so it can serve as the state in LoadViewResultHelper without caring which
 * outcome ended the refresh.
 */
package com.base.widget.swiperefreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.base.widget.inf.ILoadViewState;

/**
 * Pull-to-refresh layout whose spinner stops when a load ends, however it ends.
 */
public class DefaultSwipeRefreshLayout extends SwipeRefreshLayout implements ILoadViewState {

    public DefaultSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLoadSuccess() {
        setRefreshing(false);
    }

    @Override
    public void onLoadFailed() {
        setRefreshing(false);
    }

    @Override
    public void onLoadEmpty() {
        setRefreshing(false);
    }

    @Override
    public void onLoadComplete() {
        setRefreshing(false);
    }
}
