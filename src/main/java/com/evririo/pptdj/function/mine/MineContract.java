/*
 * Links the personal-center screen to its presenter. The view exposes setters for avatar, name,
 * ID, level, level name, points and the message badge. The presenter exposes one handler per menu
 * action, plus binding and loading of user data. Each click handler takes a Context so that the
 * presenter can start screens without keeping one.
 */
package com.evririo.pptdj.function.mine;

import android.content.Context;

import com.base.widget.base.IBasePresenter;
import com.base.widget.base.IBaseView;
import com.evririo.pptdj.bean.response.UserInfo;

public interface MineContract {

    interface View extends IBaseView<Presenter>{

        void setUserPic(String pic);
        void setUserName(String userName);
        void setUserId(String userId);
        void setUserLevel(int level);
        void setUserLevelName(String levelName);
        void setUserPointCount(int pointCount);
        /**
         * Takes a View visibility constant; MinePresenter passes View.VISIBLE or View.GONE.
         */
        void setMsgRedPointVisibility(int visibility);
    }

    interface Presenter extends IBasePresenter{

        void accountDetailClick(Context context);

        void myOrderClick(Context context);

        void userInfoClick(Context context);

        void mineGameClick(Context context);

        void mineTeamClick(Context context);

        void checkUpdateVersionClick(Context context);

        void aboutOursClick(Context context);

        void mineSettingClick(Context context);

        void pointDesClick(Context context);

        void myGuessList(Context context);

        void myMsgList(Context context);

        /**
         * In MinePresenter the argument is ignored and the stored user info is read from
         * LoginManager instead.
         */
        void bindData(UserInfo userInfo);

        void load();
    }
}
