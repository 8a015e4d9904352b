/*
 * Pairs the interaction list screen's view interface with its presenter interface.
 */
package com.evririo.pptdj.function.guess;

import com.base.widget.base.IBasePresenter;
import com.base.widget.base.IBaseView;

public class MyGuessListContract {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {

    }

}
