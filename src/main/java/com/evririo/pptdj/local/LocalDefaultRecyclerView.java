/*
 * Abstract wrapper that adds position helpers on the inherited mRecyclerView; scrollToTop jumps to
 * position 0 and also shows the WaitDialog for the view's context, so every call brings up a wait
 * dialog.
 */
package com.evririo.pptdj.local;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.evririo.pptdj.widget.dialog.WaitDialog;
import com.evririo.pptdj.widget.ui.DefaultRecyclerView;

public abstract class LocalDefaultRecyclerView extends DefaultRecyclerView{


    public LocalDefaultRecyclerView(Context context) {
        super(context);
    }

    public void scrollToPos(int pos){
        mRecyclerView.scrollToPosition(pos);
    }

    public RecyclerView.LayoutManager getLocalRecyclerViewManager() {
        return mRecyclerView.getLayoutManager();
    }
    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
        WaitDialog.showDialog(getContext());
    }
}
