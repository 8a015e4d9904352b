/*
 * Interfaces pairing the match detail screen's presenter and view: the presenter loads the match
 * by the id the view supplies, hands the result to bindView, and opens other screens through the
 * view's Activity.
 */
package com.evririo.pptdj.function.match;

import android.app.Activity;
import android.view.ViewGroup;

import com.base.widget.base.IBasePresenter;
import com.evririo.pptdj.bean.response.MatchDetailInfo;
import com.evririo.pptdj.widget.ui.MyPullZoomView;

public class MatchDetailFragmentContact {

    public interface Presenter extends IBasePresenter {
        void loadMatchDetail();

        void toAgainstInfoActivity();

        void toMatchDetailInfoActivity(MatchDetailInfo matchDetailInfo);

        void toMatchApplyActivity();

        void applyCheck(int type);

        void initNetWorkResultViewHelper();
    }

    public interface View {

        Activity getActivity();

        /**
         * Both the detail request and the against-page URL are built from this id.
         */
        long getMatchId();

        MyPullZoomView getPullZoomView();

        void bindView(MatchDetailInfo matchDetailInfo);

        ViewGroup getRootView();

    }
}
