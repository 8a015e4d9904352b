/*
 * A recycler view for the user search results that builds its UserSearchListPresenter and
 * UserSearchAdapter through the DefaultRecyclerView hooks and supplies a load helper with its own
 * empty view. While it is attached to a window, the presenter stays registered on EventBus, so
 * search events reach the presenter only then. initDefaultEmptyView switches to a helper whose
 * page loading does nothing and shows the empty prompt until a search result replaces it.
 */
package com.evririo.pptdj.function.team.search.user;

import android.content.Context;
import android.view.View;

import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.help.HttpHelper;
import com.base.widget.help.LoadViewResultHelper;
import com.base.widget.inf.ILoadData;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.local.LoadstatueViewFactory;
import com.evririo.pptdj.local.LocalLoadHelper;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.DefaultRecyclerView;
import com.evririo.pptdj.widget.ui.adapter.CYJHRecyclerAdapter;

public class UserSearchListView extends DefaultRecyclerView {
    /**
     * Has no initializer, so field initialization never resets a value that getLocalLoadHelper has
     * stored.
     */
    private View emptyView;

    public UserSearchListView(Context context) {
        super(context);
    }

    /**
     * Calling getLocalLoadHelper here builds a fresh empty view and overwrites emptyView; the
     * empty loadData means this helper never fetches pages.
     */
    private HttpHelper initHttpHelper = new HttpHelper(getLocalLoadHelper(), new ILoadData() {
        @Override
        public void loadData(int currentPage) {

        }
    });

    /**
     * Registering on attach and unregistering on detach tie the EventBus registration to the
     * window lifetime; mP must be a UserSearchListPresenter for the casts.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((UserSearchListPresenter)mP).subscribe();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((UserSearchListPresenter)mP).unsubscribe();
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        // The presenter receives this view, which it later casts back to UserSearchListView.
        return new UserSearchListPresenter(this);
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        // Hands mP to the adapter, and mP then receives invite taps by position.
        UserSearchAdapter adapter = new UserSearchAdapter(getContext(), (UserSearchListPresenter) mP);
        adapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {
            @Override
            public void onItemClick(View v, int position) {
                ((UserSearchListPresenter)mP).onItemClick(position);
            }
        });
        return adapter;
    }

    @Override
    public LocalLoadHelper getLocalLoadHelper() {

        String text = "请搜索您想要查找的用户";
        // The prompt text shows first; the presenter later replaces it through tv_nodata with its
        // not-found message.
        emptyView = LoadstatueViewFactory.getLoadEmptyView(getContext(), 0, text, mSrfly, new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });



        return new LocalLoadHelper(getContext(), mSrfly,null, emptyView, null, new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void initDefaultEmptyView() {
        setHttpHelper(initHttpHelper);
        // Null data with lastPage 0 asks for the empty state before any search has run.
        LoadViewResultHelper.loadIsEmpty(null, 0, getAdapter(), getIILoadViewState(), UserSearchListView.this);
    }

    public View getEmptyView() {
        return emptyView;
    }
}
