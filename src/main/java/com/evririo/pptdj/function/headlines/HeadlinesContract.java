/*
 * Declares empty view and presenter interfaces, with the view typed through IBaseView to this
 * presenter.
 */
package com.evririo.pptdj.function.headlines;

import com.base.widget.base.IBasePresenter;
import com.base.widget.base.IBaseView;

public class HeadlinesContract {
    interface View extends IBaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {

    }
}
