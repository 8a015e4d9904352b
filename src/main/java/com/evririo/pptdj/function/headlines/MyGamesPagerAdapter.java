/*
 * PagerAdapter over a fixed list of prebuilt list views; each page's key object is the view
 * itself, so the pager adds and removes those same views instead of creating new ones. Titles and
 * pages are matched by index.
 */
package com.evririo.pptdj.function.headlines;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.evririo.pptdj.function.mine.game.recycler_view.MineGameListView;

import java.util.List;

/**
 * Pages the given list views; page i is titled titles[i].
 */
public class MyGamesPagerAdapter extends PagerAdapter {

    private List<String> mTitles;
    private List<MineGameListView> mPages;

    /**
     * The lists are kept, not copied; titles needs at least as many entries as pages, or
     * getPageTitle throws for the extra positions.
     */
    public MyGamesPagerAdapter(List<String> titles, List<MineGameListView> pages) {
        mTitles = titles;
        mPages = pages;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = mPages.get(position);
        // A view can have only one parent, so destroyItem must remove the page before the pager
        // instantiates it again.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
