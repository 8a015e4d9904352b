/*
 * The view contract DefaultPresenter relies on to reach the list widget that holds its adapter
 * data and load state; DefaultToolbarRecyclerActivity implements it.
 */
package com.evririo.pptdj.local.fast.inf;

import com.evririo.pptdj.widget.recyclerview.DefaultCusPAARecyclerView;

public interface IDefaultZrecyclerView {

    DefaultCusPAARecyclerView getList();
}
