/*
 * Pairs the roles for the applicant list: the view hands the presenter its activity, list widget,
 * adapter and match id, and the presenter adds nothing to the base contract.
 */
package com.evririo.pptdj.function.match;

import android.app.Activity;

import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.base.IBasePresenter;
import com.evririo.pptdj.local.fast.inf.IDefaultZrecyclerView;
import com.evririo.pptdj.widget.ui.inf.IRecyclerLoadView;

public class MatchApplyUserContact {
    public interface View extends IDefaultZrecyclerView{
        Activity getActivity();
        IRecyclerLoadView getIRecyclerLoadView();
        IAdapterHelp getAdapter();
        long getMatchId();
    }

    public interface Presenter extends IBasePresenter {
    }

}
