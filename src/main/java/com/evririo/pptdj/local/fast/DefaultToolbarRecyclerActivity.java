/*
 * A base toolbar screen that shows one list. initView looks up the list widget, initData gets the
 * presenter, attaches it and the adapter helper to the list, and triggers the first load, and
 * initListener turns item clicks into calls to itemClick. initData and initListener both use
 * mRecyclerView, so initView must run before them.
 */
package com.evririo.pptdj.local.fast;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.recyclerview.ItemClickRecyclerView;
import com.evririo.pptdj.R;
import com.evririo.pptdj.local.fast.inf.IDefaultZrecyclerView;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.recyclerview.DefaultCusPAARecyclerView;

public abstract class DefaultToolbarRecyclerActivity extends BaseToolbarActivity
        implements IDefaultZrecyclerView {

    protected DefaultCusPAARecyclerView mRecyclerView;
    protected IHttpPresenter mP;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout set here must contain default_recyclerView, which initView looks up.
        setContentView(R.layout.base_list_refresh_a_view);
    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public void initView() {
        mRecyclerView = (DefaultCusPAARecyclerView) findViewById(R.id.default_recyclerView);
    }

    @Override
    public void initData() {

        // The presenter is created once and kept in mP.
        mP = getPresenter();

        mRecyclerView.setHttpPresenter(mP);

        mRecyclerView.setAdapterHelp(getAdapter());

        // With a DefaultPresenter, the adapter is still empty at this point, so this first request
        // is for page 1.
        mP.load();
    }

    @Override
    public void initListener() {

        mRecyclerView.setOnItemClick(new ItemClickRecyclerView.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int position) {

                // Skips NO_POSITION and positions past the adapter data, so itemClick only
                // receives an existing item.
                if (position < mRecyclerView.getAdapter().getData().size()
                        && position != RecyclerView.NO_POSITION) {
                    itemClick(mRecyclerView.getAdapter().getData().get(position));
                }
            }
        });
    }

    /**
     * DefaultPresenter reaches the adapter and load state through this method; it returns null
     * until initView has run.
     */
    @Override
    public DefaultCusPAARecyclerView getList() {
        return mRecyclerView;
    }

    public abstract IAdapterHelp getAdapter();

    protected abstract IHttpPresenter getPresenter();

    /**
     * Receives the element of the adapter's data list at the clicked position.
     */
    protected abstract void itemClick(Object item);

}
