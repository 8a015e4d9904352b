/*
 * Pairs the information view, which exposes setdata, with a presenter that adds nothing beyond the
 * base presenter contract.
 */
package com.evririo.pptdj.function.information;

import com.base.widget.base.IBasePresenter;
import com.base.widget.base.IBaseView;

public interface InformationViewContract {

    interface View extends IBaseView<InformationViewContract.Presenter> {

        void setdata();
    }

    interface Presenter extends IBasePresenter {
        // 无方法
    }
}
