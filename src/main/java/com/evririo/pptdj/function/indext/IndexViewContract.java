/*
 * Defines the home page view–presenter pair: the presenter starts a fetch with load(), and the
 * view renders the whole response in setdata, updates the user header, and exposes its refresh
 * layout and load-state helper.
 */
package com.evririo.pptdj.function.indext;

import com.base.widget.base.IBasePresenter;
import com.base.widget.base.IBaseView;
import com.base.widget.help.LoadViewHelper;
import com.evririo.pptdj.bean.response.MainPageV120.MainPageV120Response;
import com.evririo.pptdj.local.LocalDefaultSwipeRefreshLayout;

public interface IndexViewContract {

    interface View extends IBaseView<Presenter> {

        LocalDefaultSwipeRefreshLayout getMsrly();

        LoadViewHelper getloadviewhelper();

        /**
         *
         * @param mainPageV120Response 视图渲染
         */
        void setdata(MainPageV120Response mainPageV120Response);

        void setUserName(String nickName);

        void setUserPic(String avatorUrl);

        void refreshUserinfo();

    }


    interface Presenter extends IBasePresenter {
        /**
         * Fetches the home page data; IndexView calls it on first load, on pull-to-refresh and
         * from the failed or empty views.
         */
        void load();
    }
}
