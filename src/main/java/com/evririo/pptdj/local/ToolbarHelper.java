package com.evririo.pptdj.local;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evririo.pptdj.R;

/**
 * Puts a Toolbar above an activity's layout. getContentView() is the whole page to set as the
 * activity's content.
 */
public class ToolbarHelper {

    private View mContentView;

    private Toolbar mToolBar;

    public ToolbarHelper(Context context, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mContentView = inflater.inflate(R.layout.local_toolbar_page_layout, null);
        mToolBar = (Toolbar) mContentView.findViewById(R.id.toolbar);
        // An empty title set before setSupportActionBar keeps the activity label out of the
        // toolbar; the inflated toolbar layout shows the title.
        mToolBar.setTitle("");
        inflater.inflate(layoutId, (FrameLayout) mContentView.findViewById(R.id.toolbar_page_content), true);
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    public View getContentView() {
        return mContentView;
    }
}
