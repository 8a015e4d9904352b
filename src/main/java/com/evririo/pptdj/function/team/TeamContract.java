package com.evririo.pptdj.function.team;

import com.base.widget.base.IBasePresenter;
import com.base.widget.base.IBaseView;
import com.evririo.pptdj.bean.response.UserInfo;

/**
 * Contract for the team screen: the view exposes setters for the avatar URL, name and user number,
 * and the presenter takes the user plus one handler per clickable row.
 */
public interface TeamContract {

    interface Presenter extends IBasePresenter {
        void bindData(UserInfo userInfo);

        void userInfoClick();

        void mineGameClick();

        void mineTeamClick();

        void checkUpdateVersionClick();

        void aboutOursClick();
    }

    interface View extends IBaseView<Presenter> {

        void setUserPic(String url);

        void setUserName(String userName);

        void setUserId(String userNumber);
    }
}
