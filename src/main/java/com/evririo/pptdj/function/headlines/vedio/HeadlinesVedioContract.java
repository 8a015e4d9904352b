/*
 * Declares empty view and presenter interfaces, with the view typed through IBaseView to this
 * presenter.
 */
package com.evririo.pptdj.function.headlines.vedio;

import com.base.widget.base.IBasePresenter;
import com.base.widget.base.IBaseView;

public class HeadlinesVedioContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
