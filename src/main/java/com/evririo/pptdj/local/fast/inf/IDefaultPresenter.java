/*
 * A marker interface that adds nothing to IHttpPresenter; DefaultPresenter implements it.
 */
package com.evririo.pptdj.local.fast.inf;

import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;

public interface IDefaultPresenter extends IHttpPresenter {
}
