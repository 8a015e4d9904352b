/*
 * Shows one match as a ViewPager whose pages depend on the kind of match the server reports.
 * onCreate builds the views and listeners, then creates the presenter, reads the match id and
 * requests details; the presenter calls bindView back with the reply. An activity gets a single
 * detail page with the result tab hidden. A big match or top-level single match gets a detail page
 * and a result page. A sub-match is forwarded to a separate screen. The two title tabs and the
 * pager position follow each other in both directions.
 */
package com.evririo.pptdj.function.match;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MatchDetailInfo;
import com.evririo.pptdj.function.match.MatchResultV140.MatchResultView;
import com.evririo.pptdj.function.match.adaper.MatchViewPageAdapter;
import com.evririo.pptdj.local.LocalActivity;
import com.evririo.pptdj.menum.EMatchKind;
import com.evririo.pptdj.tools.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailActivity extends LocalActivity implements MatchDetailActivityContact.View {
    FragmentManager fm;
    private List<Fragment> listViews;
    private LinearLayout llFragmentContent;
    private ViewPager mMatchPages;
    private ImageView ivBack;
    TextView tvTitelDetail;
    TextView tvTitleResult;
    private long matchId;
    MatchDetailActivityContact.Presenter presenter;
    private static String tag = "android:switcher:2131297022:0";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail_layout);
        fm = getSupportFragmentManager();
        // The flag is written in onSaveInstanceState, so any instance rebuilt from saved state
        // takes this path.
        if (savedInstanceState != null) {
            // 清除系统恢复的旧 Fragment,由 ViewPager 重新创建
            if (savedInstanceState.getBoolean("isMainActivityDestroy", false)) {
                // findFragmentByTag returns null when no page was saved under that tag, and remove
                // then throws. The empty catch absorbs this, and a failure on page 0 also skips
                // page 1.
                try {
                    fm.beginTransaction().remove(fm.findFragmentByTag("android:switcher:" + R.id.vp_match + ":0")).commit();
                    fm.beginTransaction().remove(fm.findFragmentByTag("android:switcher:" + R.id.vp_match + ":1")).commit();
                } catch (Exception e) {
                }
            }
        }
        // Order matters: listeners and bindView use the views found in initView, and initData
        // starts the request that ends in bindView.
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent does not rebind in place. The screen closes and relaunches with the new id,
        // which throws if the intent has no extras.
        finish();
        matchId = intent.getExtras().getLong("matchId");
        IntentUtil.toMatchDetailActivity(getBaseContext(), matchId);
    }

    private void initData() {
        presenter = new MatchDetailActivityPresenter(this);
        presenter.subscribe();
        // This must come before loadMatchDetail, because the request reads the id through
        // getMatchId.
        matchId = getIntent().getExtras().getLong("matchId");
        presenter.loadMatchDetail();
    }

    private void initView() {
        listViews = new ArrayList<Fragment>();
        mMatchPages = (ViewPager) findViewById(R.id.vp_match);
        llFragmentContent = (LinearLayout) findViewById(R.id.ll_matchdetail_fragment_cotent);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitelDetail = (TextView) findViewById(R.id.tv_title_detail);
        tvTitleResult = (TextView) findViewById(R.id.tv_title_result);

        // The starting tab state matches page 0, which setCurrentItem(0) in bindView also selects.
        tvTitelDetail.setSelected(true);
        tvTitelDetail.setTextColor(getResources().getColor(R.color.black_38));
        tvTitleResult.setSelected(false);
        tvTitleResult.setTextColor(getResources().getColor(R.color.gray_a0));

        tvTitleResult.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMatchPages.setCurrentItem(1);

            }
        });
        tvTitelDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMatchPages.setCurrentItem(0);

            }
        });
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mMatchPages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are handled. With the single activity page, position 1
                // never occurs.
                if (position == 0) {
                    tvTitelDetail.setSelected(true);
                    tvTitelDetail.setTextColor(getResources().getColor(R.color.black_38));
                    tvTitleResult.setSelected(false);
                    tvTitleResult.setTextColor(getResources().getColor(R.color.gray_a0));

                }
                if (position == 1) {
                    tvTitelDetail.setSelected(false);
                    tvTitelDetail.setTextColor(getResources().getColor(R.color.gray_a0));
                    tvTitleResult.setSelected(true);
                    tvTitleResult.setTextColor(getResources().getColor(R.color.black_38));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter exists from onCreate on; this removes its EventBus registration.
        presenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public long getMatchId() {
        return matchId;
    }

    @Override
    public void bindView(MatchDetailInfo matchDetailInfo) {
        // A MatchKind matching none of the three values leaves the pager without an adapter.
        if (matchDetailInfo.MatchKind == EMatchKind.ACTIVITY.getValue()) {// 活动
            ActivityDetailFragment activityDetailFragment = new ActivityDetailFragment();
            Bundle activityBundle = new Bundle();
            activityBundle.putParcelable("matchDetail", matchDetailInfo);
            activityDetailFragment.setArguments(activityBundle);
            // Clearing first lets a later bindView, such as the reload after login, replace the
            // pages instead of appending to them.
            listViews.clear();
            listViews.add(activityDetailFragment);
            MatchViewPageAdapter adapter = new MatchViewPageAdapter(fm, listViews);
            mMatchPages.setAdapter(adapter);
            mMatchPages.setCurrentItem(0);
            tvTitelDetail.setText("活动详情");
            // With one page there is nothing to switch to, so the result tab is hidden.
            tvTitleResult.setVisibility(View.GONE);
        } else if (matchDetailInfo.MatchKind == EMatchKind.BIG_MATCH.getValue()) {// 赛事
            MatchDetailFragment matchDetailFragment = new MatchDetailFragment();
            Bundle matchBundle = new Bundle();
            matchBundle.putParcelable("matchDetail", matchDetailInfo);
            matchDetailFragment.setArguments(matchBundle);

            MatchResultView matchResultView = new MatchResultView();
            Bundle resultBundle = new Bundle();
            // The result page receives only the id and loads its own data.
            resultBundle.putLong("matchId", matchId);
            matchResultView.setArguments(resultBundle);
            listViews.clear();
            listViews.add(matchDetailFragment);
            listViews.add(matchResultView);
            MatchViewPageAdapter adapter = new MatchViewPageAdapter(fm, listViews);
            mMatchPages.setAdapter(adapter);
            mMatchPages.setCurrentItem(0);
        } else if (matchDetailInfo.MatchKind == EMatchKind.SINGLE.getValue()) {// 单项赛、子赛事
            // ParentId 0 marks a standalone single match. Any other value opens the sub-match
            // screen and closes this one.
            if (matchDetailInfo.ParentId == 0) {// 单项赛
                MatchDetailFragment matchDetailFragment = new MatchDetailFragment();
                Bundle matchBundle = new Bundle();
                matchBundle.putParcelable("matchDetail", matchDetailInfo);
                matchDetailFragment.setArguments(matchBundle);
                MatchResultView matchResultView = new MatchResultView();
                Bundle resultBundle = new Bundle();
                resultBundle.putLong("matchId", matchId);
                matchResultView.setArguments(resultBundle);
                listViews.clear();
                listViews.add(matchDetailFragment);
                listViews.add(matchResultView);
                MatchViewPageAdapter adapter = new MatchViewPageAdapter(fm, listViews);
                mMatchPages.setAdapter(adapter);
                mMatchPages.setCurrentItem(0);
            } else {// 子赛事,跳至子赛事详情
                IntentUtil.toSubMatchDetailActivity(this, matchId);
                this.finish();
            }
        }
    }

    @Override
    public LinearLayout getRootView() {
        return llFragmentContent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to clear the pager pages kept from the previous instance.
        outState.putBoolean("isMainActivityDestroy", true);
    }
}
