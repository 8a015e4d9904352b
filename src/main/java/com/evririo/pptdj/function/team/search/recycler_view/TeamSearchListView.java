/*
 * Recycler list for team search results. Its hooks create a TeamSearchListPresenter and a
 * TeamSearchAdapter, and item clicks are forwarded to the presenter. The presenter's EventBus
 * registration follows this view's attach and detach, so search events reach it only while the
 * list is on screen. The view keeps a prompt empty view that the presenter later reads and
 * relabels when nothing is found.
 */
package com.evririo.pptdj.function.team.search.recycler_view;

import android.content.Context;
import android.view.View;

import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.help.HttpHelper;
import com.base.widget.help.LoadViewResultHelper;
import com.base.widget.inf.ILoadData;
import com.evririo.pptdj.local.LoadstatueViewFactory;
import com.evririo.pptdj.local.LocalLoadHelper;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.DefaultRecyclerView;
import com.evririo.pptdj.widget.ui.adapter.CYJHRecyclerAdapter;
import com.evririo.pptdj.widget.ui.adapter.TeamSearchAdapter;

public class TeamSearchListView extends DefaultRecyclerView {
    public TeamSearchListView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((TeamSearchListPresenter) mP).subscribe();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((TeamSearchListPresenter) mP).unsubscribe();
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return new TeamSearchListPresenter(this);
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        TeamSearchAdapter adapter = new TeamSearchAdapter(getContext(), (TeamSearchListPresenter) mP);
        adapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {
            @Override
            public void onItemClick(View v, int position) {
                ((TeamSearchListPresenter) mP).onItemClick(position);
            }
        });
        return adapter;
    }

    @Override
    public LocalLoadHelper getLocalLoadHelper() {
        String text = "请搜索您想要查找的战队";
        // The view is stored in emptyView so getEmptyView can hand it to the presenter, which
        // changes its text.
        emptyView = LoadstatueViewFactory.getLoadEmptyView(getContext(), 0, text, mSrfly, new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return new LocalLoadHelper(getContext(), mSrfly, null, emptyView, null, new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private View emptyView;

    /**
     * Swaps in a helper whose loadData does nothing, then shows the empty state with no data. This
     * displays the search prompt without starting a request.
     */
    public void initDefaultEmptyView() {
        setHttpHelper(initHttpHelper);
        LoadViewResultHelper.loadIsEmpty(null, 0, getAdapter(), getIILoadViewState(), this);
    }

    /**
     * This field initializer calls getLocalLoadHelper, which sets emptyView. emptyView has no
     * initializer of its own, so that value is kept.
     */
    private HttpHelper initHttpHelper = new HttpHelper(getLocalLoadHelper(), new ILoadData() {
        @Override
        public void loadData(int page) {

        }
    });

    public View getEmptyView() {
        return emptyView;
    }
}
