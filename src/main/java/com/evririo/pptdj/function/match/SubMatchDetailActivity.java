/*
 * Shows the detail screen of one match and lets the user open its addresses and applicant list.
 * onCreate finds the views, then builds the presenter and asks it to load, and the presenter later
 * calls bindView with the result. bindView fills the title, time, address, applicant count,
 * applicant and prize lists, and decides from status, host type and kind whether the against-info
 * view is shown. Scroll listeners on the pull-zoom view fade the toolbar in and tell the
 * against-info view when the bottom is reached.
 */
package com.evririo.pptdj.function.match;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.util.ScreenUtil;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MatchDetailInfo;
import com.evririo.pptdj.listener.OnScrollBottomListener;
import com.evririo.pptdj.local.LocalActivity;
import com.evririo.pptdj.menum.EHostType;
import com.evririo.pptdj.menum.EMatchDetailStatus;
import com.evririo.pptdj.menum.EMatchKind;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.tools.util.FormatUtil;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.ui.MyPullZoomView;
import com.evririo.pptdj.widget.ui.ScrollTopShowAgainstInfoView;
import com.evririo.pptdj.widget.ui.WinnerTop3View;
import com.evririo.pptdj.widget.ui.adapter.ApplyUserAdapter;
import com.evririo.pptdj.widget.ui.adapter.AwardAdapter;

/**
 * Serves as the contract's View: the presenter reaches the screen only through getActivity,
 * getMatchId, bindView and getPullZoomView.
 */
public class SubMatchDetailActivity extends LocalActivity implements View.OnClickListener, SubMatchDetailActivityContact.View {

    private ImageView ivBack;
    TextView tvApplyTotalNum;
    RecyclerView rvApplyUser;
    RecyclerView rvAward;
    MyPullZoomView pzv;
    private TextView tvGameTitle;
    RelativeLayout rlRootView;
    private ImageView ivGameTop;
    private TextView tvGameBigTitle;
    TextView tvGameTime;
    TextView tvGameAddress;
    ImageView ivMoreAddressArrow;
    RelativeLayout eventAttendAddressText;
    ApplyUserAdapter applyUserAdapter;
    AwardAdapter awardAdapter;
    RelativeLayout rlMatchDetailToolBar;
    TextView tvNobodyApplyTip;
    SubMatchDetailActivityContact.Presenter presenter;
    ScrollTopShowAgainstInfoView viewShowAgainstinfo;
    RelativeLayout rlApplyUserList;
    /**
     * Read from the intent in initData and shared with the presenter through getMatchId, with the
     * against-info view, and with the address and applicant screens.
     */
    public long matchId;
    private LinearLayout llApplyUserNum;
    WinnerTop3View winnerTop3View;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, since initData hands pzv and viewShowAgainstinfo to
        // other objects and the presenter's load helper asks for pzv; the listeners are attached
        // last.
        setContentView(R.layout.activity_sub_match_detail_layout);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvGameTitle = (TextView) findViewById(R.id.tv_game_title);
        ivGameTop = (ImageView) findViewById(R.id.iv_game_top);
        tvGameBigTitle = (TextView) findViewById(R.id.tv_game_big_title);
        rlMatchDetailToolBar = (RelativeLayout) findViewById(R.id.rl_match_detail_toolbar);
        tvGameTime = (TextView) findViewById(R.id.tv_game_time);
        tvGameAddress = (TextView) findViewById(R.id.tv_game_address);
        ivMoreAddressArrow = (ImageView) findViewById(R.id.iv_more_address_arrow);
        eventAttendAddressText = (RelativeLayout) findViewById(R.id.event_attend_address_text);
        rlRootView = (RelativeLayout) findViewById(R.id.rl_root_view);
        tvApplyTotalNum = (TextView) findViewById(R.id.tv_apply_total_num);
        pzv = (MyPullZoomView) findViewById(R.id.pzv);
        rvApplyUser = (RecyclerView) findViewById(R.id.take_part_person);
        rvAward = (RecyclerView) findViewById(R.id.rv_award);
        tvNobodyApplyTip = (TextView) findViewById(R.id.tv_nobody_apply_tip);
        llApplyUserNum = (LinearLayout) findViewById(R.id.ll_apply_user_num);
        viewShowAgainstinfo = (ScrollTopShowAgainstInfoView) findViewById(R.id.view_show_againstinfo);
        rlApplyUserList = (RelativeLayout) findViewById(R.id.rl_apply_user_list);
        winnerTop3View = (WinnerTop3View) findViewById(R.id.view_winner_top3);

        // Both lists scroll horizontally, and their adapters are created once here and refilled
        // later in bindView.
        rvApplyUser.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        rvAward.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        applyUserAdapter = new ApplyUserAdapter(getApplicationContext());
        rvApplyUser.setAdapter(applyUserAdapter);
        awardAdapter = new AwardAdapter(getApplicationContext());
        rvAward.setAdapter(awardAdapter);
        // The header zooms when pulled, without parallax; the sensitivity and zoom time values are
        // passed as given.
        pzv.setIsParallax(false);
        pzv.setIsZoomEnable(true);
        pzv.setSensitive(2.5f);
        pzv.setZoomTime(1500);
        // The toolbar starts fully transparent, which matches a scroll offset of zero in onScroll
        // below.
        rlMatchDetailToolBar.setAlpha(0);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        llApplyUserNum.setOnClickListener(this);

        // 滚动监听
        pzv.setOnScrollListener(new MyPullZoomView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                CLog.e("wulianshu", "onScroll   t:" + t + "  oldt:" + oldt);
                // The toolbar alpha grows linearly from 0 to 1 over the first 144dp of scroll. For
                // example, if 144dp converts to 288 px, t = 144 gives alpha 0.5, and any t of 288
                // or more gives 1.
                int delt = 144;
                int px = ScreenUtil.dip2px(getApplicationContext(), delt);
                if (t >= px) {
                    rlMatchDetailToolBar.setAlpha(1);
                } else {
                    float alpha = t * 1.0f / (px * 1.0f);
                    rlMatchDetailToolBar.setAlpha(alpha);
                }
            }

            @Override
            public void onHeaderScroll(int currentY, int maxY) {
                CLog.e("wulianshu", "onHeaderScroll   currentY:" + currentY + "  maxY:" + maxY);
            }

            @Override
            public void onContentScroll(int l, int t, int oldl, int oldt) {
                CLog.e("wulianshu", "onContentScroll   t:" + t + "  oldt:" + oldt);
            }
        });

        // 下拉缩放监听
        pzv.setOnPullZoomListener(new MyPullZoomView.OnPullZoomListener() {
            @Override
            public void onPullZoom(int originHeight, int currentHeight) {
                CLog.e("wulianshu", "onPullZoom  originHeight:" + originHeight + "  currentHeight:" + currentHeight);
            }

            @Override
            public void onZoomFinish() {
                CLog.e("wulianshu", "onZoomFinish");
            }
        });

        // 是否滚到底部监听(用于展示赛事对阵)
        pzv.setOnScrollBottomListener(new OnScrollBottomListener() {
            @Override
            public void srollToBottom(boolean isBottom) {
                // Every change of the bottom state is passed on, but the tip animation starts only
                // when the bottom is reached.
                viewShowAgainstinfo.setScroll2Bottom(isBottom);
                if (isBottom) {
                    viewShowAgainstinfo.startScrollTopTipAnimation();
                }
            }
        });
    }

    private void initData() {
        presenter = new SubMatchDetailActivityPresenter(this);
        // The extras must be present and hold "matchId". It is read after the presenter is built
        // but before loadMatchDetail, whose request asks for it through getMatchId.
        matchId = getIntent().getExtras().getLong("matchId");
        presenter.loadMatchDetail();
        viewShowAgainstinfo.setMatchInfo(matchId, true);
        viewShowAgainstinfo.setScrollParentView(pzv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            // This case can only fire after bindView has attached this listener, which it does
            // only when there is more than one address.
            case R.id.event_attend_address_text: // 查看比赛地址
                IntentUtil.toMatchAddressActivity(this, matchId);
                break;
            case R.id.ll_apply_user_num: // 查看报名用户
                IntentUtil.toMatchApplyUserActivity(this, matchId);
                break;
        }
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

        // 顶部大标题
        tvGameBigTitle.setText(matchDetailInfo.Name);

        // toolbar的赛事名称
        tvGameTitle.setText(matchDetailInfo.Name);

        // 赛事地址
        if (matchDetailInfo.AddressList != null) {
            // With several addresses the row shows their count and becomes clickable with an
            // arrow. One address shows that address, and a null or empty list shows blank text
            // with no arrow.
            if (matchDetailInfo.AddressList.size() > 1) {
                tvGameAddress.setText("当前赛事共有" + matchDetailInfo.AddressList.size() + "个比赛地点，点击查看详情");
                eventAttendAddressText.setOnClickListener(this);
                ivMoreAddressArrow.setVisibility(View.VISIBLE);
            } else if (matchDetailInfo.AddressList.size() == 1) {
                ivMoreAddressArrow.setVisibility(View.GONE);
                tvGameAddress.setText(matchDetailInfo.AddressList.get(0).Address);
            } else {
                tvGameAddress.setText("");
                ivMoreAddressArrow.setVisibility(View.GONE);
            }
        } else {
            tvGameAddress.setText("");
            ivMoreAddressArrow.setVisibility(View.GONE);
        }

        // 比赛时间
        String timeDes = FormatUtil.dateFormat1(matchDetailInfo.MatchStartTime * 1000L) + "-" + FormatUtil.dateFormat1(matchDetailInfo.MatchEndTime * 1000L);
        tvGameTime.setText(timeDes);

        // 报名用户信息
        tvApplyTotalNum.setText(matchDetailInfo.ApplyUserCount + "/" + matchDetailInfo.MaxApplyCount);

        // 显示或隐藏底部布局
        tvNobodyApplyTip.setVisibility(View.GONE);
        viewShowAgainstinfo.setVisibility(View.GONE);

        // 报名者信息列表
        if (matchDetailInfo.ApplyList.TeamList != null && matchDetailInfo.ApplyList.TeamList.size() > 0) {
            applyUserAdapter.notifyDataSetChanged(matchDetailInfo.ApplyList.TeamList);
        } else if (matchDetailInfo.ApplyList.UserList != null && matchDetailInfo.ApplyList.UserList.size() > 0) {
            applyUserAdapter.notifyDataSetChanged(matchDetailInfo.ApplyList.UserList);
        } else { // 无任何报名信息
            tvNobodyApplyTip.setVisibility(View.VISIBLE);
        }

        // 比赛banner图片
        GlideManager.glide(this, ivGameTop, matchDetailInfo.ImageUrl, R.drawable.del_my_sign);

        // 奖励列表
        awardAdapter.notifyDataSetChanged(matchDetailInfo.PrizeList);

        // Only IS_GOING_ON and GAME_FINISHED can make the against-info view visible, and only when
        // the host is not UNOFFICIAL and the kind is not ACTIVITY. Every other status leaves it
        // hidden from the reset above.
        if (matchDetailInfo.MatchStatus == EMatchDetailStatus.PUBLISHED.getValue()
                || matchDetailInfo.MatchStatus == EMatchDetailStatus.APPLYING.getValue()) { // 已发布或 报名中
            // 隐藏赛事对阵滚动按钮
        } else if (matchDetailInfo.MatchStatus == EMatchDetailStatus.APPLY_FINISHED.getValue()
                || matchDetailInfo.MatchStatus == EMatchDetailStatus.WILL_BEGIN.getValue()) { // 报名截止 或者 即将开赛

            viewShowAgainstinfo.setVisibility(View.GONE);

        } else if (matchDetailInfo.MatchStatus == EMatchDetailStatus.IS_GOING_ON.getValue()) { // 正在进行中

            if (matchDetailInfo.HostType == EHostType.UNOFFICIAL.getValue() || matchDetailInfo.MatchKind == EMatchKind.ACTIVITY.getValue()) { // 非官方或活动类型，不显示赛事对阵
                viewShowAgainstinfo.setVisibility(View.GONE);
            } else { // 展示赛事对阵
                viewShowAgainstinfo.setVisibility(View.VISIBLE);
            }
        } else if (matchDetailInfo.MatchStatus == EMatchDetailStatus.LOSE_EFFICACY.getValue()
                || matchDetailInfo.MatchStatus == EMatchDetailStatus.CANCEL.getValue()
                || matchDetailInfo.MatchStatus == EMatchDetailStatus.NOPUBLISH.getValue()) { // 赛事失效 或 赛事取消 或 未发布
            // 隐藏赛事对阵滚动按钮
        } else if (matchDetailInfo.MatchStatus == EMatchDetailStatus.GAME_FINISHED.getValue()) { // 比赛结束
            // A finished match hides the top-3 view and shows the applicant list row.
            winnerTop3View.setVisibility(View.GONE);
            rlApplyUserList.setVisibility(View.VISIBLE);

            if (matchDetailInfo.HostType == EHostType.UNOFFICIAL.getValue() || matchDetailInfo.MatchKind == EMatchKind.ACTIVITY.getValue()) { // 非官方或活动类型，不显示赛事对阵
                viewShowAgainstinfo.setVisibility(View.GONE);
            } else { // 展示赛事对阵
                viewShowAgainstinfo.setVisibility(View.VISIBLE);
            }

        }

        // 内容不足以滚动时直接提示赛事对阵
        pzv.post(new Runnable() {
            @Override
            public void run() {
                if (viewShowAgainstinfo.getVisibility() == View.VISIBLE && !canScroll()) {
                    viewShowAgainstinfo.setScroll2Bottom(true);
                    viewShowAgainstinfo.startScrollTopTipAnimation();
                }
            }
        });


    }

    @Override
    public MyPullZoomView getPullZoomView() {
        return pzv;
    }

    /**
     * Returns true only when the first child is taller than the pull-zoom view, and false when
     * there is no child. For example, a view 1800 px high with a 1500 px child gives false.
     */
    public boolean canScroll() {
        boolean canScroll = false;
        View childView = pzv.getChildAt(0);
        if (null != childView) {
            int height = childView.getHeight();
            if (pzv.getHeight() < height) {
                canScroll = true;
            }
        }
        return canScroll;
    }
}
