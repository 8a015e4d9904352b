/*
 * Two-method fetch contract; DefaultNextLoadRecyclerView calls load for each next page.
 */
package com.evririo.pptdj.widget.presenter.inf;

public interface IHttpPresenter {
    /**
     * 刷新数据
     */
    void refreshLoad();

    /**
     * 加载数据
     */
    void load();
}
