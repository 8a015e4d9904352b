package com.base.widget.viewpager;

import android.view.View;

public class ViewPageViewHelp {

    /**
     * Callbacks for the tab views of a ViewPager.
     */
    public interface IViewpageViewHelpCallBack {

        /**
         * Marks view as the selected tab or not.
         */
        void setSelected(View view, boolean isSelect);

        /**
         * Loads the page that belongs to view.
         */
        void load(View view);
    }
}
