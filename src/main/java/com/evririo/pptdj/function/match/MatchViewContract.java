/*
 * Interfaces linking the match list fragment and its presenter: the presenter tracks the selected
 * status and tells the view to refilter or reload.
 */
package com.evririo.pptdj.function.match;

import android.app.Activity;

import com.base.widget.base.IBasePresenter;
import com.evririo.pptdj.menum.EMatchDetailStatus;

public class MatchViewContract {

    public interface View {

        Activity getMyActivity();

        void onMatchStatusChanged(EMatchDetailStatus eMatchDetailStatus);
        void firstData();

    }

    public interface Presenter extends IBasePresenter {

        EMatchDetailStatus getCurrentStatus();
    }
}
