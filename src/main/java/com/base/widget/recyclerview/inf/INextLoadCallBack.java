/*
 * Callback that LoadRecyclerView.preparaLoad runs when scrolling nears the list's end.
 */
package com.base.widget.recyclerview.inf;

public interface INextLoadCallBack {

    void loadNextPage();
}
