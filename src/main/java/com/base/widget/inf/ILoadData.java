package com.base.widget.inf;

public interface ILoadData {

    /**
     * Loads the given page (1 is the first page).
     */
    void loadData(int page);
}
