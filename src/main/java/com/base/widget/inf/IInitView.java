package com.base.widget.inf;

/**
 * The setup steps of a screen or view, run in this order.
 */
public interface IInitView {

    /**
     * Data and window settings needed before the views are made.
     */
    void initDataBeforView();

    void initView();

    void initData();

    void initListener();
}
