/*
 * Declares the team-information screen's contract: the view shows team data, logo, right-hand
 * toolbar text, joined count and member list, and can finish. The presenter adds no methods beyond
 * the base and HTTP presenter interfaces.
 */
package com.evririo.pptdj.function.team.info;

import android.content.Context;

import com.base.widget.base.IBasePresenter;
import com.base.widget.base.IBaseView;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.recyclerview.DefaultCusPAARecyclerView;

public interface TeamInfoContract {

    interface View extends IBaseView<Presenter> {
        void setTeamInfo(TeamInfo teamInfo);

        void setTeamLogo();

        void setRightText(String text);

        void setJoninedCount(int count);

        TeamInfo getTeamInfo();

        DefaultCusPAARecyclerView getList();

        void finish();

        Context getContext();
    }

    interface Presenter extends IBasePresenter, IHttpPresenter {

    }
}
