/*
 * Pairs the team-selection screen with its presenter. The view exposes its widgets, the intent
 * limits and the adapter so the presenter can read and update them, and the presenter handles
 * loading, paging, the member-count labels and the finish action.
 */
package com.evririo.pptdj.function.match;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.base.widget.base.IBasePresenter;
import com.base.widget.swiperefreshlayout.DefaultSwipeRefreshLayout;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.widget.ui.adapter.TeamInfosAdapter;

import java.util.List;

public class ChooseTeamContract {
    public interface View {


        /**
         *  绑定数据到View
         */
        void bindView(List<TeamInfo> datas);

        Activity getActivity();

        long getMatchId();

        TextView getTvChooseNumNeed();

        int getMaxNum();

        int getMinNum();

        DefaultSwipeRefreshLayout getRefreshView();

        ExpandableListView getExpandableListView();

        TeamInfosAdapter getTeamInfosAdapter();

        TextView getTvChooseNumDes();
    }

    public interface Presenter extends IBasePresenter {
        /**
         *  获取团队列表信息
         */
        void loadTeamListInfo();

        /**
         *  加载下一页
         */
        void loadNextPage();

        /**
         * 完成
         */
        void complete();

        void initListener();

        /**
         * count is the number of members chosen so far; the needed-range label is built from the
         * view's min and max.
         */
        void setNeedUserDesText(int count);
    }
}
