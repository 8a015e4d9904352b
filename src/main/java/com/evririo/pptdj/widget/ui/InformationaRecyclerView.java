/*
 * List of information items backed by InfotmationRecyclerViewPresenter, built on
 * DefaultRecyclerView's swipe-refresh list. initDataBeforView creates the presenter before the
 * adapter and load helper that refer to it. firstData turns on the refresh spinner and asks the
 * presenter for a fresh load. A clicked item is reported to the presenter by its position.
 */
package com.evririo.pptdj.widget.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.base.widget.adapter.IAdapterHelp;
import com.evririo.pptdj.R;
import com.evririo.pptdj.local.LoadstatueViewFactory;
import com.evririo.pptdj.local.LocalLoadHelper;
import com.evririo.pptdj.presenter.InfotmationRecyclerViewPresenter;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.adapter.CYJHRecyclerAdapter;
import com.evririo.pptdj.widget.ui.adapter.InformationAdapter;

public class InformationaRecyclerView extends DefaultRecyclerView {

    /**
     * Created in initDataBeforView; getIHttpPresenter returns null before that.
     */
    InfotmationRecyclerViewPresenter infotmationRecyclerViewPresenter;

    public InformationaRecyclerView(Context context) {
        super(context);
    }

    public InformationaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initDataBeforView() {
        super.initDataBeforView();
        // The presenter receives this view, so it can drive the list it loads for.
        infotmationRecyclerViewPresenter = new InfotmationRecyclerViewPresenter(this);
        setDefaultLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void firstData() {
        // The spinner is shown before the request so the user sees the refresh start at once.
        mSrfly.setRefreshing(true);
        infotmationRecyclerViewPresenter.refreshLoad();
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return infotmationRecyclerViewPresenter;
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        // Cached in the adapter field, so the item-click listener is attached only on the first
        // call.
        if (adapter != null) {
            return adapter;
        }
        adapter = new InformationAdapter(getContext());
        adapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter's position is passed to the presenter unchanged.
                infotmationRecyclerViewPresenter.onItemClick(position);
            }
        });
        return adapter;
    }

    InformationAdapter adapter;

    /**
     * Passes mSrfly, the swipe layout, as the content view for LocalLoadHelper instead of the
     * recycler.
     */
    @Override
    public LocalLoadHelper getLocalLoadHelper() {
        // Both the empty view and the retry view reload through firstData, which shows the spinner
        // again.
        return new LocalLoadHelper(getContext(), mSrfly, null, LoadstatueViewFactory.getLoadEmptyView(getContext(), R.drawable.ic_nodata, "暂无资讯信息", mSrfly, new OnClickListener() {
            @Override
            public void onClick(View v) {
                firstData();
            }
        }), null, new OnClickListener() {
            @Override
            public void onClick(View v) {
                firstData();
            }
        });
    }

}
