/*
 * Satisfies the presenter contract with empty bodies, so calling refreshLoad or load does nothing.
 */
package com.evririo.pptdj.widget.presenter;

import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;

public class DefaultHttpPresenter implements IHttpPresenter {
    @Override
    public void refreshLoad() {

    }

    @Override
    public void load() {

    }
}
