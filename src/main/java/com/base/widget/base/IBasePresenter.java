/*
 * Presenter contract of two calls, subscribe and unsubscribe, without arguments.
 */
package com.base.widget.base;

public interface IBasePresenter {

    void subscribe();

    void unsubscribe();
}
