package com.evririo.pptdj.function.headlines;

import android.support.design.widget.TabLayout;

import com.evririo.pptdj.R;
import com.evririo.pptdj.function.headlines.news.HeadlinesNewsFragment;
import com.evririo.pptdj.function.headlines.vedio.HeadlinesVedioFragment;
import com.evririo.pptdj.widget.fragment.BaseFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 头条 tab: a "资讯"/"视频" tab bar over the news and video lists, which are child fragments
 * switched by show/hide.
 */
public class HeadlinesView extends BaseFragment implements HeadlinesContract.View {

    private TabLayout mTabLayout;
    private HeadlinesNewsFragment mNewsFragment;
    private HeadlinesVedioFragment mVedioFragment;
    private BaseFragment mCurrentFragment;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.view_headlines;
    }

    @Override
    protected void initViews() {
        mTabLayout = (TabLayout) findViewById(R.id.headlines_tab);
        // Tab 0 is the news list and tab 1 the video list.
        mTabLayout.addTab(mTabLayout.newTab().setText("资讯"));
        mTabLayout.addTab(mTabLayout.newTab().setText("视频"));
    }

    @Override
    protected void initData() {
        // Both pages are added at once, so the video list is registered for ShowVideo events
        // even before its tab is picked.
        mNewsFragment = new HeadlinesNewsFragment();
        mVedioFragment = new HeadlinesVedioFragment();
        getChildFragmentManager().beginTransaction()
                .add(R.id.headlines_content, mNewsFragment)
                .add(R.id.headlines_content, mVedioFragment)
                .hide(mVedioFragment)
                .commitAllowingStateLoss();
        mCurrentFragment = mNewsFragment;
    }

    @Override
    protected void initListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition() == 0 ? mNewsFragment : mVedioFragment);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void showPage(BaseFragment page) {
        getChildFragmentManager().beginTransaction().hide(mCurrentFragment).show(page)
                .commitAllowingStateLoss();
        mCurrentFragment = page;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity hides this tab, and that does not reach the child pages, so the video
        // playback is paused here.
        if (hidden) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void setPresenter(HeadlinesContract.Presenter presenter) {

    }
}
