/*
 * Shows a toolbar screen with a three-page ViewPager, one MineGameListView per game state, and a
 * tab strip above it. initView builds the pages, wires the adapter and the indicator, and asks the
 * first page for its data. Each later page selection asks that page's list view for its data
 * through onPageSelected. A second listener and ViewPagerHelper keep the indicator in step with
 * paging. Tab titles come from mDataList, whose order must match listViews so that a title, a page
 * and a position index all mean the same list.
 */
package com.evririo.pptdj.function.mine.game;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.widget.viewpager.ViewPageViewHelp;
import com.evririo.pptdj.R;
import com.evririo.pptdj.function.headlines.MyGamesPagerAdapter;
import com.evririo.pptdj.function.mine.game.recycler_view.MineGameListView;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.menum.EGameType;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MineGameView extends BaseToolbarActivity implements MineGameContract.View, ViewPageViewHelp.IViewpageViewHelpCallBack, ViewPager.OnPageChangeListener {
    private ViewPager mVpMineGame;
    /**
     * Pages in display order; onPageSelected indexes it directly by page position, so position 1
     * reaches gamingListView.
     */
    private List<MineGameListView> listViews;
    private MyGamesPagerAdapter mMyGamesPagerAdapter;
    private MineGameListView signUpListView, gamingListView, finishListView;
    /**
     * Tab titles, one per page in the same order as listViews; their count also sets how many tabs
     * the indicator draws.
     */
    private static final String[] CHANNELS = new String[]{"已报名", "比赛中", "已结束"};
    /**
     * Fixed-size list backed by CHANNELS, so adding or removing entries throws
     * UnsupportedOperationException; edit the array instead.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_event);
    }

    @Override
    protected void initToolbarFunction() {
        ToolbarFactory.initLeftBackFinishToolbar(this, "",getApplicationContext().getString(R.string.mine_game_view_title));
    }

    @Override
    protected int getToolbarInflateLayout() {
        return R.layout.normal_toolbar_no_bottom_line_layout;
    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public void initView() {
        // Must be assigned before initViewPagerData runs, because that method dereferences
        // mVpMineGame.
        mVpMineGame = (ViewPager) findViewById(R.id.vp_mine_game);
        initViewPagerData();

    }

    private void initViewPagerData() {
        // Each list view is built with the application context and is told which game type it
        // shows.
        listViews = new ArrayList<MineGameListView>();
        signUpListView = new MineGameListView(getApplicationContext(), EGameType.E_SIGN_UP);
        gamingListView = new MineGameListView(getApplicationContext(), EGameType.E_GAMING);
        finishListView = new MineGameListView(getApplicationContext(), EGameType.E_GAME_FINISH);
        listViews.add(signUpListView);
        listViews.add(gamingListView);
        listViews.add(finishListView);

        // Registered before the adapter is set, so every page selection calls initRequestData on
        // the matching list view.
        mVpMineGame.addOnPageChangeListener(this);

        mMyGamesPagerAdapter = new MyGamesPagerAdapter(mDataList, listViews);
        mVpMineGame.setAdapter(mMyGamesPagerAdapter);

        initMagicIndicator();
        // The first page is requested here directly instead of waiting for a page selection event.
        signUpListView.initRequestData();


    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @Override
    public void setPresenter(MineGameContract.Presenter presenter) {

    }


    @Override
    public void setSelected(View view, boolean isSelect) {
        // view is cast to TextView, so a view of any other type throws ClassCastException.
        if (isSelect) {
            ((TextView)view).setTextColor(getApplicationContext().getResources().getColor(R.color.yellow_fed301));
        } else {
            ((TextView)view).setTextColor(getApplicationContext().getResources().getColor(R.color.black_666666));
        }
    }

    @Override
    public void load(View view) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs on every selection, including a return to a tab already seen; position stays valid
        // only while listViews has as many entries as the adapter has pages.
        listViews.get(position).initRequestData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs instead of a NullPointerException.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title colour blends between the normal and selected colours as the page
                // scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray_a0));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black_38));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so the click listener can capture it; jumping the
                        // ViewPager then fires both page-change listeners.
                        mVpMineGame.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 50 dp width set below, whatever the
                // title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 50));
                linePagerIndicator.setColors(getResources().getColor(R.color.yellow_ffc926));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An otherwise empty drawable whose intrinsic width makes a 15 dp gap; SHOW_DIVIDER_MIDDLE
        // places it only between titles, not at the ends.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(MineGameView.this, 15);
            }
        });

        // Animates the indicator to the selected index with an overshoot over 300 ms, driven by
        // the listener added below.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        mVpMineGame.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
        // Forwards scroll offsets and scroll state from the ViewPager to the indicator, so the
        // line follows dragging.
        ViewPagerHelper.bind(magicIndicator, mVpMineGame);
    }
}
