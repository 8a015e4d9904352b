/*
 * A pull-to-refresh list of the user's interaction entries, built on DefaultRecyclerView.
 * initDataBeforView creates the presenter and a vertical linear layout manager. firstData shows
 * the refresh spinner and asks the presenter for page 1, and the presenter fills the
 * InteractAdapter that getRecyclerViewAdapter builds. Item clicks are forwarded to the presenter
 * by position.
 */
package com.evririo.pptdj.function.guess;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.base.widget.adapter.IAdapterHelp;
import com.evririo.pptdj.R;
import com.evririo.pptdj.local.LoadstatueViewFactory;
import com.evririo.pptdj.local.LocalLoadHelper;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.DefaultRecyclerView;
import com.evririo.pptdj.widget.ui.adapter.CYJHRecyclerAdapter;
import com.evririo.pptdj.widget.ui.adapter.InteractAdapter;

public class GuessRecyclerView extends DefaultRecyclerView {
    GuessRecyclerViewPresenter guessRecyclerViewPresenter;
    InteractAdapter adapter;

    public GuessRecyclerView(Context context) {
        super(context);
    }

    public GuessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initDataBeforView() {
        super.initDataBeforView();
        // The presenter must exist before firstData or an item click, since both call it directly.
        guessRecyclerViewPresenter =
                new GuessRecyclerViewPresenter(this);
        setDefaultLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void firstData() {
        // The spinner is turned on before the request starts, so the user sees loading while page
        // 1 is fetched.
        mSrfly.setRefreshing(true);
        guessRecyclerViewPresenter.refreshLoad();
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        // Returns the presenter built in initDataBeforView; it is null if that method has not run
        // yet.
        return guessRecyclerViewPresenter;
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        // The adapter is built on the first call and reused afterwards, so the click listener is
        // attached only once.
        if(adapter != null) {
            return adapter;
        }
        adapter = new InteractAdapter(getContext());
        adapter.setOnItemClick(new CYJHRecyclerAdapter.IOnItemCilick() {
            @Override
            public void onItemClick(View v, int position) {
                // Only the position is passed on; the presenter resolves the row itself.
                guessRecyclerViewPresenter.onItemClick(position);
            }
        });
        return adapter;
    }

    @Override
    public LocalLoadHelper getLocalLoadHelper() {
        // Both the empty view's click and the last listener retry with a full refresh through
        // firstData.
        return new LocalLoadHelper(getContext(),
                mSrfly,
                null,
                LoadstatueViewFactory.getLoadEmptyView(getContext(),
                        R.drawable.ic_nodata_vs, "暂无互动信息",
                        mSrfly,
                        new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                firstData();
                            }
                        }),
                null, new OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 点击加载我的列表
                 */
                firstData();
            }
        });
    }

}
