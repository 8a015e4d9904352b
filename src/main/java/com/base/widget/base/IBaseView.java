/*
 * View contract generic in its presenter type P, which setPresenter receives.
 */
package com.base.widget.base;

public interface IBaseView<P> {

    void setPresenter(P presenter);
}
