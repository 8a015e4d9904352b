/*
 * Links the payment-password screen to its presenter: the view hands over the three entered
 * strings and can show success or close, and the presenter offers confirm.
 */
package com.evririo.pptdj.function.mine.setting;

import android.content.Context;

import com.base.widget.base.IBasePresenter;
import com.base.widget.base.IBaseView;

public class SetPayPasswordContract {

    interface View extends IBaseView<Presenter> {
        String getOldPassword();

        String getNewPassword();

        String getConfirmNewPassword();

        void setSuccess();

        void close();
    }

    interface Presenter extends IBasePresenter {
        void confirm(Context context);
    }
}
