/*
 * Fills the title bar of a BaseToolbarActivity with the left back item text, the centered title
 * and a click listener on the left item, and can also set a right text with its own listener.
 * Every variant ends in the four-argument initLeftBackToolbar, which looks up its views in
 * activity.getToolbar(). The toolbar must therefore already hold titleLeftText, titleText and
 * titleLeft when any of these is called.
 */
package com.evririo.pptdj.local;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;

/**
 * Fills the toolbar that BaseToolbarActivity inflated from normal_toolbar_layout or
 * normal_toolbar_no_bottom_line_layout: left back item with its text, centered title, and an
 * optional right text.
 */
public class ToolbarFactory {

    /**
     * 返回键关闭页面
     */
    public static void initLeftBackFinishToolbar(final BaseToolbarActivity activity, String left, String title) {
        // finish() closes the activity directly, so an overridden onBackPressed is skipped for
        // taps on the left item.
        initLeftBackToolbar(activity, left, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * 返回键同系统返回键
     */
    public static void initLeftBackToolbar(final BaseToolbarActivity activity, String left, String title) {
        // Taps go through onBackPressed, so an activity that overrides it behaves the same for the
        // on-screen item and the system back key.
        initLeftBackToolbar(activity, left, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    public static void initLeftBackToolbar(BaseToolbarActivity activity, String left, String title, View.OnClickListener back) {
        Toolbar toolbar = activity.getToolbar();
        ((TextView) toolbar.findViewById(R.id.titleLeftText)).setText(left);
        ((TextView) toolbar.findViewById(R.id.titleText)).setText(title);
        // The listener goes on titleLeft rather than on titleLeftText.
        toolbar.findViewById(R.id.titleLeft).setOnClickListener(back);
    }

    /**
     * The right listener is set on the titleRightText view itself.
     */
    public static void initLeftBackAndRightOnlyTextToolbar(BaseToolbarActivity activity, String left, String title, String rightText,
                                                           View.OnClickListener leftListener, View.OnClickListener rightListener) {
        initLeftBackToolbar(activity, left, title, leftListener);
        TextView right = (TextView) activity.getToolbar().findViewById(R.id.titleRightText);
        right.setText(rightText);
        // The right text is made visible only here, so toolbars set up with the other methods keep
        // the visibility the layout gives it.
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(rightListener);
    }
}
