/*
 * Defines the two sides of the apply screen: the presenter loads, submits and opens the team
 * chooser, and the view provides the match id, the activity and the current team, member and
 * address choices, and receives the loaded data through bindView.
 */
package com.evririo.pptdj.function.match;

import android.app.Activity;
import android.widget.LinearLayout;

import com.base.widget.base.IBasePresenter;
import com.evririo.pptdj.bean.response.AddressInfo;
import com.evririo.pptdj.bean.response.ApplyConfirmResponseInfo;
import com.evririo.pptdj.bean.response.TeamInfo;

import java.util.List;

public class MatchApplyContract {

    public interface Presenter extends IBasePresenter {
        //获取赛事报名确认信息
        void loadApplyMatchInfo();
        //提交报名
        void submitApply();
        //报名初始化网络结果控制器
        void initNetWorkResultViewHelper();
        //选择战队
        void toChooseTeamActivity();
    }

    public interface View {
        Activity getActivity();
        long getMatchId();
        void bindView(ApplyConfirmResponseInfo applyConfirmResponseInfo);
        //获取控件加载网络状态的layout
        LinearLayout getLlContent();
        TeamInfo getSelectTeamInfo();
        List<Long> getSelectTeamMemberIds();
        /**
         * Returns null when no address has been chosen, and the presenter checks for that before
         * using the result.
         */
        AddressInfo getSelectedAddressInfo();
    }
}
