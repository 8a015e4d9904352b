/*
 * Supplies the loading, failed and empty views that LoadViewHelper asks for through ILoadHelper.
 * Each getter resolves in a fixed order: a delegate helper if one was given, else a view set by a
 * constructor or setter, else a default view that LoadstatueViewFactory builds and attaches to the
 * passed view's parent. When nothing applies and there is no content view, the getter returns
 * null. The default failed and empty views bind mOnClick, which is usually wrapped by
 * OnClickListenerWrapper.
 */
package com.evririo.pptdj.local;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.base.widget.help.LoadViewHelper;
import com.base.widget.help.LoadViewHelper.ILoadHelper;

public class LocalLoadHelper implements LoadViewHelper.ILoadHelper {

    /**
     * Preset status views; while one is null its getter falls back to the delegate or a factory
     * default.
     */
    private View mLoading, mLoadEmptyView, mLoadFailedView;

    protected Context mContext;
    protected View mContentView;
    /**
     * Delegate checked first in every getter, including getContentView.
     */
    private ILoadHelper mLoadHelper;
    protected OnClickListener mOnClick;

    public LocalLoadHelper(Context pContext, View pContentView,OnClickListener pOnClick) {
        this.mContentView = pContentView;
        this.mContext = pContext;
        // Wrapping gives a new listener that forwards to pOnClick, or null when pOnClick is null.
        this.mOnClick = OnClickListenerWrapper.getLoadViewOnClick(pContext,pOnClick);
    }
    public LocalLoadHelper(Context pContext, View pContentView,OnClickListener pOnClick,boolean isWrapper) {
        this.mContentView = pContentView;
        this.mContext = pContext;
        if (isWrapper){
            this.mOnClick = OnClickListenerWrapper.getLoadViewOnClick(pContext,pOnClick);
        } else {
            this.mOnClick = pOnClick;
        }
    }

    public LocalLoadHelper(Context pContext, View pContentView, View pLoading, View pLoadEmptyView, View pLoadFailedView,OnClickListener pOnClick) {
        this.mContentView = pContentView;
        this.mContext = pContext;
        this.mOnClick = OnClickListenerWrapper.getLoadViewOnClick(pContext,pOnClick);
        this.mLoading = pLoading;
        this.mLoadEmptyView = pLoadEmptyView;
        this.mLoadFailedView = pLoadFailedView;
    }

    public LocalLoadHelper(Context pContext, View pContentView, View pLoading, View pLoadEmptyView, View pLoadFailedView,OnClickListener pOnClick,boolean isWrapper) {
        this.mContentView = pContentView;
        this.mContext = pContext;
        if (isWrapper){
            this.mOnClick = OnClickListenerWrapper.getLoadViewOnClick(pContext,pOnClick);
        } else {
            this.mOnClick = pOnClick;
        }
        this.mLoading = pLoading;
        this.mLoadEmptyView = pLoadEmptyView;
        this.mLoadFailedView = pLoadFailedView;
    }

    /**
     * With this constructor, mContentView starts null and is filled only from the delegate in
     * getContentView.
     */
    public LocalLoadHelper(Context pContext, ILoadHelper pLoadHelper) {
        this.mContext = pContext;
        this.mLoadHelper = pLoadHelper;
    }

    @Override
    public View getContentView() {
        if (mLoadHelper != null) {
            // Stores the delegate's content view in the field on each call.
            mContentView = mLoadHelper.getContentView();
        }
        return mContentView;
    }

    @Override
    public View getLoadingView(View view) {
        // Example: with no delegate, mLoading null and a content view set, each call inflates a
        // new default loading view and adds it to view's parent, because the result is not stored
        // back into mLoading.
        return mLoadHelper != null ? mLoadHelper.getLoadingView(view)
                : mLoading != null ? mLoading
                : mContentView == null ? null :
                        LoadstatueViewFactory.getLoadDefaultLoadingView(mContext,view);
    }

    @Override
    public View getLoadFailedView(View view) {
        return mLoadHelper != null ? mLoadHelper.getLoadFailedView(view)
                : mLoadFailedView != null ? mLoadFailedView
                : mContentView == null ? null :
                        LoadstatueViewFactory.getLoadDefaultFailedView(mContext,view, mOnClick);
    }

    @Override
    public View getLoadEmptyView(View view) {
        return mLoadHelper != null ? mLoadHelper.getLoadEmptyView(view)
                : mLoadEmptyView != null ? mLoadEmptyView
                : mContentView == null ? null :
                LoadstatueViewFactory.getLoadDefaultEmptyView(mContext,view, mOnClick);
    }

    public void setLoading(View mLoading) {
        this.mLoading = mLoading;
    }

    public void setLoadEmptyView(View mLoadEmptyView) {
        this.mLoadEmptyView = mLoadEmptyView;
    }

    public void setLoadFailedView(View mLoadFailedView) {
        this.mLoadFailedView = mLoadFailedView;
    }

}
