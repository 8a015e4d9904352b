/*
 * Pairs the profile edit screen with its presenter: the view shows and reads the avatar, nickname,
 * phone and sex fields, and the presenter handles clicks, activity results and back presses,
 * writing any changes back through these view methods.
 */
package com.evririo.pptdj.function.mine.eidt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.base.widget.base.IBasePresenter;
import com.base.widget.base.IBaseView;
import com.evririo.pptdj.bean.response.UserInfo;

public interface MineEditContract {
    interface View extends IBaseView<Presenter> {

        void setUserPic(String pic);

        void setUserName(String userName);

        void setUserPhone(String phone);

        Activity getActivity();

        String getUserNickNameStr();

        /**
         * Sex codes are 1 and 2, with 0 for any other shown value; setUserSex takes the same
         * codes.
         */
        int getUserSex();

        void setUserSex(int userSex);

        void updateUserPic(Bitmap bitmap);

        void UpdateNickNameEdit(String nickName);
    }

    interface Presenter extends IBasePresenter {
        void bindData(UserInfo userInfo);

        void userPicClick();

        void saveClick();

        void photoClick();

        void cameraClick();

        void modifyNickNameClick();

        void modifySex();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onBackPressed();

        void loginOut();
    }
}
