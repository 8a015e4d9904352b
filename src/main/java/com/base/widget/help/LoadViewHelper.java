package com.base.widget.help;

import android.view.View;

/**
 * Switches between a content view and its loading, failed and empty views. The status views come
 * from the ILoadHelper, each asked for once, when it is first needed.
 */
public class LoadViewHelper {

    /**
     * Supplies the content view and the status views that stand in its place.
     */
    public interface ILoadHelper {

        View getContentView();

        View getLoadingView(View contentView);

        View getLoadFailedView(View contentView);

        View getLoadEmptyView(View contentView);
    }

    private ILoadHelper mLoadHelper;
    private View mLoadingView, mLoadFailedView, mLoadEmptyView;

    public LoadViewHelper(ILoadHelper loadHelper) {
        mLoadHelper = loadHelper;
    }

    public void onLoadStart() {
        if (mLoadingView == null) {
            mLoadingView = mLoadHelper.getLoadingView(mLoadHelper.getContentView());
        }
        showView(mLoadingView);
    }

    public void onLoadSuccess() {
        showView(null);
    }

    public void onLoadFailed() {
        if (mLoadFailedView == null) {
            mLoadFailedView = mLoadHelper.getLoadFailedView(mLoadHelper.getContentView());
        }
        showView(mLoadFailedView);
    }

    public void onLoadEmpty() {
        if (mLoadEmptyView == null) {
            mLoadEmptyView = mLoadHelper.getLoadEmptyView(mLoadHelper.getContentView());
        }
        showView(mLoadEmptyView);
    }

    /**
     * Shows statusView in place of the content and hides the other status views. Null (or a
     * helper that has no such view) shows the content.
     */
    private void showView(View statusView) {
        setVisibility(mLoadingView, statusView);
        setVisibility(mLoadFailedView, statusView);
        setVisibility(mLoadEmptyView, statusView);
        View content = mLoadHelper.getContentView();
        if (content != null) {
            content.setVisibility(statusView == null ? View.VISIBLE : View.GONE);
        }
    }

    private static void setVisibility(View view, View shown) {
        if (view != null) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }
}
