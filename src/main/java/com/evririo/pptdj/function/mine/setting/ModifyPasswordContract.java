/*
 * Links the login-password screen to its presenter: the view exposes its activity and its three
 * EditTexts so the presenter can read the input and close the screen, and the presenter offers
 * confirm.
 */
package com.evririo.pptdj.function.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.base.widget.base.IBasePresenter;
import com.base.widget.base.IBaseView;

public interface ModifyPasswordContract {

    interface View extends IBaseView<Presenter> {

        Activity getActivity();

        EditText getOldPwdEdit();

        EditText getNewPwdEdit();

        EditText getConfirmNewPwdEdit();

    }

    interface Presenter extends IBasePresenter {
        void confirm(Context mContext);
    }
}
