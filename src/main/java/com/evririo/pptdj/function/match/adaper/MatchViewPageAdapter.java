package com.evririo.pptdj.function.match.adaper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the match detail ViewPager, one fragment each, in list order. As a FragmentPagerAdapter
 * it tags its fragments "android:switcher:<pager id>:<position>".
 */
public class MatchViewPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> pages;

    public MatchViewPageAdapter(FragmentManager fm, List<Fragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
