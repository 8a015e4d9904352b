/*
 * Declares the two halves of the match-detail screen: the presenter's loading and navigation
 * actions, and the view methods it calls back for the activity, match id, data binding and content
 * view.
 */
package com.evririo.pptdj.function.match;

import android.app.Activity;

import com.base.widget.base.IBasePresenter;
import com.evririo.pptdj.bean.response.MatchDetailInfo;
import com.evririo.pptdj.widget.ui.MyPullZoomView;

public class SubMatchDetailActivityContact {

    public interface Presenter extends IBasePresenter {

        void loadMatchDetail();

        void toAgainstInfoActivity();

        void toMatchDetailInfoActivity();

        void toMatchApplyActivity();

        void applyCheck();

        void initNetWorkResultViewHelper();

    }

    public interface View {

        Activity getActivity();

        long getMatchId();

        void bindView(MatchDetailInfo matchDetailInfo);

        MyPullZoomView getPullZoomView();
    }

}
