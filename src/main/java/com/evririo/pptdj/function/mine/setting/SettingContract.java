/*
 * Defines the settings main screen's contract. The view supplies its activity and the current
 * state of the new-message notice checkbox. The presenter handles one click per settings entry
 * plus bindData, which puts a UserInfo onto the widgets.
 */
package com.evririo.pptdj.function.mine.setting;

import android.app.Activity;
import android.content.Context;

import com.base.widget.base.IBasePresenter;
import com.base.widget.base.IBaseView;
import com.evririo.pptdj.bean.response.UserInfo;

/**
 * Describe：设置主页面控制器
 */
public interface SettingContract {

    interface View extends IBaseView<Presenter> {
        Activity getActivity();

        /**
         * The presenter reads the notice toggle through this method instead of holding the
         * checkbox itself.
         */
        boolean getReceiveNoticeCheckBoxState();
    }


    interface Presenter extends IBasePresenter {
        //个人资料管理
        void personalInfoSetClick(Context context);

        //登录密码修改
        void modifyLoginPasswordClick(Context context);

        //支付密码设置
        void payPasswordClick(Context context);

        //收货地址管理
        void addressClick(Context context);

        //接收新消息通知
        void newMsgNoticeClick(Context context);

        //关于我们
        void aboutUs(Context context);


        //用户退出登录
        void logoutClick(Context context);

        /**
         * 绑定数据到控件上
         */
        void bindData(UserInfo info);
    }
}
