/*
 * Pairs the interact screen's view, which exposes setdata, with a presenter that adds nothing to
 * IBasePresenter.
 */
package com.evririo.pptdj.function.interact;

import com.base.widget.base.IBasePresenter;
import com.base.widget.base.IBaseView;

public interface InteractViewContract {

    interface View extends IBaseView<Presenter> {

        void setdata();

    }

    interface Presenter extends IBasePresenter {

    }
}
