/*
 * Declares the contract between the match detail screen and its presenter. The view supplies its
 * activity, match id and root layout, and receives the loaded detail through bindView. The
 * presenter loads details, checks applications and opens related screens.
 */
package com.evririo.pptdj.function.match;

import android.app.Activity;
import android.widget.LinearLayout;

import com.base.widget.base.IBasePresenter;
import com.evririo.pptdj.bean.response.MatchDetailInfo;

public class MatchDetailActivityContact {
    public interface View {
        Activity getActivity();

        long getMatchId();

        void bindView(MatchDetailInfo matchDetailInfo);

        LinearLayout getRootView();
    }

    public interface Presenter extends IBasePresenter {
        void initNetWorkResultViewHelper();

        void loadMatchDetail();

        void toAgainstInfoActivity();

        void toMatchApplyActivity();

        void toMatchDetailInfoActivity();

        void applyCheck();
    }
}
