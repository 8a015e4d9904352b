package com.base.widget.help;

import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.inf.ILoadViewState;
import com.base.widget.inf.IloadViewResult;

import java.util.List;

/**
 * Reports the end of a page request to the list's state holder and its result view.
 */
public class LoadViewResultHelper {

    /**
     * Called after a page reply. With no rows in the page and none in the adapter (either may be
     * null) the empty view is shown; otherwise the content, and the state learns whether this
     * was the last page (isLastPage 1).
     */
    public static void loadIsEmpty(List data, int isLastPage, IAdapterHelp adapter, ILoadViewState state,
                                   IloadViewResult result) {
        boolean pageEmpty = data == null || data.isEmpty();
        boolean adapterEmpty = adapter == null || adapter.getCount() == 0;
        if (pageEmpty && adapterEmpty) {
            state.onLoadEmpty();
            result.onLoadEmpty();
        } else {
            if (isLastPage == 1) {
                state.onLoadComplete();
            } else {
                state.onLoadSuccess();
            }
            result.onLoadSuccess();
        }
    }

    /**
     * Called when a page request failed. Rows already shown stay; with none (or no adapter) the
     * failed view is shown.
     */
    public static void loadIsFailed(IAdapterHelp adapter, ILoadViewState state, IloadViewResult result) {
        state.onLoadFailed();
        if (adapter == null || adapter.getCount() == 0) {
            result.onLoadFailed();
        }
    }
}
