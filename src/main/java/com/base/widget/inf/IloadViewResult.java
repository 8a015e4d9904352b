package com.base.widget.inf;

/**
 * A view that shows the result of a load: loading, content, failed or empty.
 */
public interface IloadViewResult {

    void onLoadStart();

    void onLoadSuccess();

    void onLoadFailed();

    void onLoadEmpty();
}
