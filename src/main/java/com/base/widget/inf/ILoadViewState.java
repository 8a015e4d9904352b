package com.base.widget.inf;

/**
 * The holder of a list's load state (refresh spinner, next-page loading) that is told how a
 * request ended.
 */
public interface ILoadViewState {

    void onLoadSuccess();

    void onLoadFailed();

    void onLoadEmpty();

    /**
     * The last page has been loaded.
     */
    void onLoadComplete();
}
