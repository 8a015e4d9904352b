/*
 * Links the team list screen to its presenter. The View exposes the shared refreshable list and
 * its Activity so the presenter can navigate from it. The Presenter combines lifecycle
 * subscription with HTTP loading.
 */
package com.evririo.pptdj.function.team.mine;

import android.app.Activity;

import com.base.widget.base.IBasePresenter;
import com.evririo.pptdj.local.fast.inf.IDefaultZrecyclerView;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.recyclerview.DefaultCusPAARecyclerView;

public interface TeamMineContract {
    interface View extends IDefaultZrecyclerView{
        @Override
        DefaultCusPAARecyclerView getList();

        Activity getActivity();
    }

    interface Presenter extends IBasePresenter,IHttpPresenter{

    }
}
