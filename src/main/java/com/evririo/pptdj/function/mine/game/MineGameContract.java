/*
 * Pairs an empty Presenter and View interface, each extending the base presenter and view
 * contracts for one screen.
 */
package com.evririo.pptdj.function.mine.game;

import com.base.widget.base.IBasePresenter;
import com.base.widget.base.IBaseView;

public interface MineGameContract {

    interface Presenter extends IBasePresenter
    {

    }


    interface View extends IBaseView<Presenter> {

    }



}
