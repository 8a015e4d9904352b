/*
 * Hosts the main screen: a five-tab bottom bar whose first four tabs swap fragments inside one
 * content area, plus a drawer that holds the mine view. Each tab fragment is created when its tab
 * is first chosen and added under its class simple name as tag. After that it is shown and hidden
 * rather than replaced, and currentFragment tracks the visible one. The fifth tab opens the store
 * through the presenter and leaves the previous tab selected. onSaveInstanceState sets a flag that
 * onCreate uses after recreation to remove the restored fragments before initView adds fresh ones.
 * The presenter is created last in onCreate and handles push intents, update checks and the store.
 */
package com.evririo.pptdj.function.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.util.ToastUtil;
import com.evririo.pptdj.R;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.function.headlines.HeadlinesView;
import com.evririo.pptdj.function.indext.IndexView;
import com.evririo.pptdj.function.information.InformationView;
import com.evririo.pptdj.function.interact.InteractView;
import com.evririo.pptdj.function.mall.MallView;
import com.evririo.pptdj.function.match.MatchView;
import com.evririo.pptdj.function.mine.MineView;
import com.evririo.pptdj.function.msg.MsgView;
import com.evririo.pptdj.local.LocalActivity;
import com.evririo.pptdj.tools.download.DownloadModel;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.tools.util.PermissionUtil;
import com.evririo.pptdj.widget.fragment.BaseFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends LocalActivity implements
        View.OnClickListener, MainActivityContract.View {
    /**
     * This array and the one below are parallel and indexed by tab position 0 to 4. getTabView
     * reads both with the same index, so they must keep the same length and order as the five tabs
     * added in initView.
     */
    private static final int[] mTabIconResId = new int[]{ R.drawable.ic_common_footer_home,
            R.drawable.ic_common_footer_mall, R.drawable.ic_common_footer_event,
            R.drawable.ic_common_footer_news, R.drawable.ic_common_footer_store};

    private static final int[] mTabNameResId =
            new int[]{R.string.footer_home, R.string.footer_mall, R.string.footer_event, R.string.footer_news, R.string.footer_mendian};

    /**
     * This field, mallView and headlinesView stay null until their tab is first selected;
     * switchTab then creates each one on demand.
     */
    private MatchView matchView = null;

    private MsgView msgView = null;

    private MineView mineView = null;

    private IndexView mindex = null;

    private MallView mallView = null;

    private InteractView minteractView = null;

    private InformationView informationView = null;

    private HeadlinesView headlinesView;

    /**
     * This is the fragment now shown in rl_fragment_content. switchTab compares against it to skip
     * a tab that is already visible, and hides it when another fragment is shown.
     */
    private BaseFragment currentFragment = null;

    private RelativeLayout rlFragmentContent;

    /**
     * Holds the last selected tab other than the store tab, starting at the home tab; the store
     * tab uses it to fall back to the previous selection.
     */
    private int currentClickTabPosition = 0;

    private ImageView ivMsgRedPoint;

    private DrawerLayout dlMain;

    private TabLayout tabLayout;

    private MainActivityContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The fragment manager must be set before both the recreation cleanup and initView, since
        // both use it.
        fragmentManager = getSupportFragmentManager();

        // This flag is set only in onSaveInstanceState. On recreation the system restores the old
        // fragments by tag, so they are removed here before initView adds a fresh index fragment
        // and mine view.
        if (savedInstanceState != null) {
            boolean isNeedRecreate = savedInstanceState.getBoolean
                    ("isMainActivityDestroy", false);
            if (isNeedRecreate) {
                //销毁时需要移除之前的fragment
                try {
                    // Any exception from these removals is swallowed, so initView still runs.
                    fragmentManager.beginTransaction().remove(fragmentManager
                            .findFragmentByTag(MineView.class.getSimpleName()))
                            .commit();
                    fragmentManager.beginTransaction().remove(fragmentManager
                            .findFragmentByTag(IndexView.class.getSimpleName()))
                            .commit();
                    // A tab never opened before the save has no fragment to remove.
                    if (fragmentManager.findFragmentByTag(MatchView.class.getSimpleName()) != null)
                        fragmentManager.beginTransaction().remove(fragmentManager
                                .findFragmentByTag(MatchView.class.getSimpleName()))
                                .commit();
                    if (fragmentManager.findFragmentByTag(MallView.class.getSimpleName()) != null)
                        fragmentManager.beginTransaction().remove(fragmentManager
                                .findFragmentByTag(MallView.class.getSimpleName()))
                                .commit();
                    if (fragmentManager.findFragmentByTag(HeadlinesView.class.getSimpleName()) != null)
                        fragmentManager.beginTransaction().remove(fragmentManager
                                .findFragmentByTag(HeadlinesView.class.getSimpleName()))
                                .commit();
                } catch (Exception e) {
                }
            }
        }

        // initListener runs after initView has added the tabs, so the automatic selection of the
        // first tab added does not reach switchTab. initData runs last, and the presenter is null
        // until it does.
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with presenter.subscribe() in initData.
        presenter.unsubscribe();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The value is -1 when the extra is absent, and only 0 is acted on, returning to the home
        // tab. The intent is passed to the presenter for push data in every case.
        int switchTo = intent.getIntExtra("switch", -1);
        if (switchTo == 0) {
            selectTab(0);

        }
        presenter.initPushData(intent);
    }

    private void initData() {

        presenter = new MainActivityPresenter(this);
        presenter.subscribe();
        presenter.initPushData(getIntent());
        presenter.checkUpdate();
    }

    FragmentManager fragmentManager;

    private void initView() {


        tabLayout = (TabLayout) findViewById(R.id.main_tab);
        dlMain = (DrawerLayout) findViewById(R.id.drawable_main);
        rlFragmentContent = (RelativeLayout) findViewById(R.id.rl_fragment_content);
        // Adds five tabs at positions 0 to 4, matching the two resource arrays.
        for (int i = 0; i <= 4; i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(i)));
        }
        if (mindex == null) {
            mindex = new IndexView();
        }
        // The home fragment is added at once under its tag, so a later recreation can find and
        // remove it. commitAllowingStateLoss lets the commit go ahead even after state has been
        // saved.
        fragmentManager.beginTransaction().add(R.id.rl_fragment_content, mindex, IndexView.class.getSimpleName()).commitAllowingStateLoss();
        currentFragment = mindex;
        initMineView();

    }


    void initMineView() {
        mineView = new MineView();
        // MineView lives in R.id.mine_view, the drawer pane that onBackPressed and openMineTab
        // close and open. The event posted after the add asks subscribers to refresh personal
        // info.
        fragmentManager.beginTransaction().add(R.id.mine_view, mineView, MineView.class.getSimpleName()).commitAllowingStateLoss();
        EventBus.getDefault().post(new Event.RefreshPersonInfoEvent());
    }


    private void initListener() {

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Example: while on tab 1 the user taps tab 4. currentClickTabPosition stays 1 and
                // tab 1 is selected again, and its onTabSelected calls switchTab(1), which does
                // nothing because mallView is already current. switchTab(4) then opens the store.
                if (tab.getPosition() != 4) {
                    currentClickTabPosition = tab.getPosition();
                } else {
                    tabLayout.getTabAt(currentClickTabPosition).select();
                }
                switchTab(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        CLog.e("mainactivity", "onresume");

    }

    /**
     * For tabs 0 to 3 this first adds the target fragment (on its first use) or shows it, and then
     * hides the old one, each step in its own transaction. The currentFragment check makes it a
     * no-op when the target is already visible.
     */
    private void switchTab(int position) {

        if (position == 0) {
            if (currentFragment != mindex) {
                if (mindex == null) {
                    mindex = new IndexView();
                    fragmentManager.beginTransaction().add(R.id.rl_fragment_content, mindex, IndexView.class.getSimpleName()).commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().show(mindex).commitAllowingStateLoss();

                }
                fragmentManager.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
                currentFragment = mindex;
            }
        } else if (position == 1) {
            if (currentFragment != mallView) {
                if (mallView == null) {
                    mallView = new MallView();
                    fragmentManager.beginTransaction().add(R.id.rl_fragment_content, mallView, MallView.class.getSimpleName()).commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().show(mallView).commitAllowingStateLoss();

                }
                fragmentManager.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
                currentFragment = mallView;
            }
        } else if (position == 2) {
            if (currentFragment != matchView) {
                if (matchView == null) {
                    matchView = new MatchView();
                    fragmentManager.beginTransaction().add(R.id.rl_fragment_content, matchView, MatchView.class.getSimpleName()).commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().show(matchView).commitAllowingStateLoss();

                }
                fragmentManager.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
                currentFragment = matchView;
            }
        } else if (position == 3) {
            if (currentFragment != headlinesView) {
                if (headlinesView == null) {
                    headlinesView = new HeadlinesView();
                    fragmentManager.beginTransaction().add(R.id.rl_fragment_content, headlinesView, HeadlinesView.class.getSimpleName()).commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().show(headlinesView).commitAllowingStateLoss();

                }
                fragmentManager.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
                currentFragment = headlinesView;
            }

        } else if (position == 4) {
            // Tab 4 has no fragment, so currentFragment is left unchanged.
            presenter.toStoreActivity();
        }
    }

    /**
     * The index must be 0 to 4 to stay inside both resource arrays. The view is inflated without a
     * parent because TabLayout attaches it as the tab's custom view.
     */
    public View getTabView(int index) {
        View view = LayoutInflater.from(this).inflate(
                R.layout.item_main_tab_layout, null);

        ImageView ivIcon = (ImageView) view
                .findViewById(R.id.iv_main_tab_item_icon);

        ivIcon.setImageResource(mTabIconResId[index]);

        TextView tvName = (TextView) view
                .findViewById(R.id.tv_main_tab_item_name);
        tvName.setText(getString(mTabNameResId[index]));

        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setMsgRedPointVisibility(int visibility) {
        //暂时没有做
    }

    @Override
    public void selectTab(int position) {
        // switchTab is also called directly, so the fragment follows even when the tab was already
        // selected and TabLayout reports a reselection instead of onTabSelected. Otherwise the
        // second call finds currentFragment already matching and does nothing.
        tabLayout.getTabAt(position).select();
        switchTab(position);
    }

    @Override
    public int getClickTabPosition() {
        return currentClickTabPosition;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CLog.e("scan", "enter");

        CLog.e("scan-resultCode", resultCode + "");

        switch (requestCode) {

            case 1:
                break;
            case PermissionUtil.REQUEST_PERMISSION_SEETING:

                break;
            case DownloadModel.REQUEST_CODE_INSTALL_PERMISSION:
                // If the returned intent has no "action" extra, the value defaults to 0, which
                // also leads to DownloadModel.checkIsAndroidO(1).
                if (data != null) {
                    int action = data.getIntExtra("action", 0);
                    if (action == 0) {
                        DownloadModel.checkIsAndroidO(1);
                    }

                }
                break;
        }
    }

    /**
     * Counts back presses that did not exit; the delayed task below resets it.
     */
    int backPressCount = 0;

    @Override
    public void onBackPressed() {
        // Back is handled in a fixed order: full-screen video first, then an open mine drawer, and
        // only then the exit confirmation.
        if (GSYVideoManager.isFullState(getActivity())) {
            GSYVideoManager.backFromWindowFull(getActivity());
        } else if (dlMain.isDrawerVisible(findViewById(R.id.mine_view))) {
            dlMain.closeDrawer(findViewById(R.id.mine_view));
        } else {
            // Example: the first press shows the toast, sets the count to 1 and schedules a reset
            // in 2000 ms. A second press within that time exits. After the reset, the next press
            // only shows the toast again.
            if (backPressCount >= 1) {
                super.onBackPressed();
            } else {
                backPressCount++;
                ToastUtil.showToast(this, "再按一次退出应用");
            }
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressCount = 0;
                }
            }, 2000);
        }

    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void openMineTab(boolean isOpen) {
        if (isOpen) {
            dlMain.openDrawer(findViewById(R.id.mine_view));

        } else {
            dlMain.closeDrawer(findViewById(R.id.mine_view));

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This flag is read in onCreate to detect a recreation.
        outState.putBoolean("isMainActivityDestroy", true);
    }
}
