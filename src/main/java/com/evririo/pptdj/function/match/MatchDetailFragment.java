/*
 * Shows one match's detail screen. onCreateView inflates the layout, finds every view, registers
 * the click and scroll listeners, reads the first MatchDetailInfo from the arguments and creates
 * the presenter. onResume asks the presenter to load the detail, and bindView fills the header,
 * address, times, applicants and prizes from the given data. bindView then picks one of the
 * setStep methods from MatchStatus to paint a four-stage progress track and the sign-up controls.
 * During sign-up a CountDownTimer counts down to the apply deadline and switches the screen to
 * step 2 when it ends; onDestroy cancels it.
 */
package com.evririo.pptdj.function.match;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MatchDetailInfo;
import com.evririo.pptdj.function.homepage.ScrollGridView;
import com.evririo.pptdj.listener.OnScrollBottomListener;
import com.evririo.pptdj.menum.EHostType;
import com.evririo.pptdj.menum.EMatchDetailStatus;
import com.evririo.pptdj.menum.EMatchType;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.tools.util.FormatUtil;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.ui.MyPullZoomView;
import com.evririo.pptdj.widget.ui.ScrollTopShowAgainstInfoView;
import com.evririo.pptdj.widget.ui.WinnerTop3View;
import com.evririo.pptdj.widget.ui.adapter.ApplyUserAdapter;
import com.evririo.pptdj.widget.ui.adapter.PrizeAdapter;

/**
 * Serves as the contract's view for the presenter. It is also the single click listener for every
 * registered view, and onClick tells them apart by view id.
 */
public class MatchDetailFragment extends Fragment implements MatchDetailFragmentContact.View, View.OnClickListener {


    //子View
    MyPullZoomView pzv;
    /**
     * Handed to the presenter through getRootView.
     */
    RelativeLayout rlRootView;
    /**
     * Horizontal row of applicants, fed by applyUserAdapter.
     */
    RecyclerView rvApplyUser;
    /**
     * Made non-focusable in initView; each bindView gives it a new PrizeAdapter.
     */
    ScrollGridView rvAward;
    ImageView ivGame;
    TextView tvGameTitle;
    TextView tvNobodyApplyTip;
    RelativeLayout rlApplyUserParent;
    /**
     * The four progress dots. Each setStep method sets all four backgrounds, using ic_schedule_on
     * for reached stages and ic_schedule for the rest.
     */
    View vPointStep1;
    View vPointStep2;
    View vPointStep3;
    View vPointStep4;
    /**
     * The three connectors between dots. Only steps 2 to 4 touch them, and they only set them to
     * color_schedule_on.
     */
    View vLineStep1;
    View vLineStep2;
    View vLineStep3;
    /**
     * Stage dates, set in bindView from apply start, apply end, match start and match end.
     */
    TextView tvTimeStep1;
    TextView tvTimeStep2;
    TextView tvTimeStep3;
    TextView tvTimeStep4;
    /**
     * Stage labels. A stage that has been reached turns its label and date black_3b.
     */
    TextView tvDesStep1;
    TextView tvDesStep2;
    TextView tvDesStep3;
    TextView tvDesStep4;
    TextView tvApplyTotalNum;
    TextView tvGameName;
    TextView tvGameType;
    TextView tvGameAddress;
    TextView ivMoreAddressArrow;
    TextView tvGameTime;
    RelativeLayout rlGameDetailInfo;
    /**
     * Sign-up button. Clicks go to presenter.applyCheck(1) only while it is clickable, which
     * setStep0 and setStep1 decide.
     */
    TextView tvIWantToApply;
    /**
     * Shows the remaining sign-up time while the countdown runs.
     */
    TextView tvDeadLine;
    /**
     * Sign-up area. Only setStep1 can make it visible, and only for an official host.
     */
    LinearLayout llSignUp;
    TextView tvApplyFee;

    LinearLayout llAward;
    LinearLayout llApplyUserNum;
    /**
     * Address row. It gets the click listener only when the match has more than one address.
     */
    LinearLayout eventAttendAddressText;
    LinearLayout llApplyFeeContent;
    WinnerTop3View winnerTop3View;
    /**
     * Tip shown for non-official hosts. Together with llSignUp it decides whether the bottom bar
     * shows.
     */
    LinearLayout rlUnOfficialTip;
    TextView tvUnofficialName;
    ScrollTopShowAgainstInfoView viewShowAgainstinfo;
    TextView tvGameRule;

    /**
     * Comes from the arguments first, then is replaced by every bindView. onClick and getMatchId
     * dereference it, so it must be non-null before either runs.
     */
    private MatchDetailInfo matchDetailInfo;
    /**
     * Inflated root. Every findViewById in this class searches it, so it must be set before
     * initView.
     */
    View contentView;
    /**
     * Created at most once, in setStep1, and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;
    /**
     * Created in initData; onResume checks it for null before using it.
     */
    MatchDetailFragmentContact.Presenter presenter;
    ApplyUserAdapter applyUserAdapter;
    /**
     * Replaced on every bind with an adapter over the new PrizeList.
     */
    PrizeAdapter prizeAdapter;

    /**
     * The order matters: initView needs contentView, and initListener needs the views that
     * initView found. initData comes last and only reads the arguments and builds the presenter.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_match_detail_layout, container, false);
        initView();
        initListener();
        initData();
        return contentView;
    }

    private void initView() {
        pzv = (MyPullZoomView) contentView.findViewById(R.id.pzv);
        rlRootView = (RelativeLayout) contentView.findViewById(R.id.rl_root_view);
        rvApplyUser = (RecyclerView) contentView.findViewById(R.id.take_part_person);
        rvAward = (ScrollGridView) contentView.findViewById(R.id.rv_award);
        rvAward.setExpanded(true);
        rvAward.setFocusable(false);
        ivGame = (ImageView) contentView.findViewById(R.id.iv_game_top);
        tvGameTitle = (TextView) contentView.findViewById(R.id.event_detail_title);
        tvNobodyApplyTip = (TextView) contentView.findViewById(R.id.tv_nobody_apply_tip);
        rlApplyUserParent = (RelativeLayout) contentView.findViewById(R.id.rl_apply_user_parent);
        vPointStep1 = contentView.findViewById(R.id.v_point_step_1);
        vPointStep2 = contentView.findViewById(R.id.v_point_step_2);
        vPointStep3 = contentView.findViewById(R.id.v_point_step_3);
        vPointStep4 = contentView.findViewById(R.id.v_point_step_4);

        vLineStep1 = contentView.findViewById(R.id.v_line_step_1);
        vLineStep2 = contentView.findViewById(R.id.v_line_step_2);
        vLineStep3 = contentView.findViewById(R.id.v_line_step_3);

        tvTimeStep1 = (TextView) contentView.findViewById(R.id.tv_time_step_1);
        tvTimeStep2 = (TextView) contentView.findViewById(R.id.tv_time_step_2);
        tvTimeStep3 = (TextView) contentView.findViewById(R.id.tv_time_step_3);
        tvTimeStep4 = (TextView) contentView.findViewById(R.id.tv_time_step_4);

        tvDesStep1 = (TextView) contentView.findViewById(R.id.tv_des_step_1);
        tvDesStep2 = (TextView) contentView.findViewById(R.id.tv_des_step_2);
        tvDesStep3 = (TextView) contentView.findViewById(R.id.tv_des_step_3);
        tvDesStep4 = (TextView) contentView.findViewById(R.id.tv_des_step_4);

        tvApplyTotalNum = (TextView) contentView.findViewById(R.id.tv_apply_total_num);
        tvGameName = (TextView) contentView.findViewById(R.id.tv_game_name);
        tvGameType = (TextView) contentView.findViewById(R.id.tv_game_type);
        tvGameAddress = (TextView) contentView.findViewById(R.id.tv_game_address);
        ivMoreAddressArrow = (TextView) contentView.findViewById(R.id.iv_more_address_arrow);
        tvGameTime = (TextView) contentView.findViewById(R.id.tv_game_time);
        rlGameDetailInfo = (RelativeLayout) contentView.findViewById(R.id.rl_game_detail_info);
        tvIWantToApply = (TextView) contentView.findViewById(R.id.tv_i_want_to_apply);
        tvDeadLine = (TextView) contentView.findViewById(R.id.tv_deadline);
        llSignUp = (LinearLayout) contentView.findViewById(R.id.ll_sign_up);
        tvApplyFee = (TextView) contentView.findViewById(R.id.tv_apply_fee);
        llAward = (LinearLayout) contentView.findViewById(R.id.ll_award);
        llApplyUserNum = (LinearLayout) contentView.findViewById(R.id.ll_apply_user_num);
        eventAttendAddressText = (LinearLayout) contentView.findViewById(R.id.event_attend_address_text);
        llApplyFeeContent = (LinearLayout) contentView.findViewById(R.id.ll_apply_fee_content);
        winnerTop3View = (WinnerTop3View) contentView.findViewById(R.id.view_winner_top3);
        rlUnOfficialTip = (LinearLayout) contentView.findViewById(R.id.rl_un_official_tip);
        tvUnofficialName = (TextView) contentView.findViewById(R.id.tv_unofficial_name);
        viewShowAgainstinfo = (ScrollTopShowAgainstInfoView) contentView.findViewById(R.id.view_show_againstinfo);
        tvGameRule = (TextView) contentView.findViewById(R.id.tv_game_rule);

        // Content stays invisible and the status controls stay hidden until bindView knows the
        // match status.
        pzv.setVisibility(View.INVISIBLE);
        tvDeadLine.setVisibility(View.GONE);
        llSignUp.setVisibility(View.GONE);
        tvNobodyApplyTip.setVisibility(View.GONE);
        // Lays the applicants out left to right in one row.
        rvApplyUser.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));

        pzv.setIsParallax(false);// 视差效果
        pzv.setIsZoomEnable(true);// 回弹时是否支持缩放动画
        pzv.setSensitive(2.5f);
        pzv.setZoomTime(1500);// 回弹动画时间
        // The adapter is created once; bindView swaps its data through notifyDataSetChanged(list)
        // rather than making a new adapter.
        applyUserAdapter = new ApplyUserAdapter(getContext());
        rvApplyUser.setAdapter(applyUserAdapter);
    }

    private void initData() {
        // The fragment must be created with arguments; with none, getArguments() returns null and
        // this line throws. The key "matchDetail" is expected to hold a parcelable
        // MatchDetailInfo.
        matchDetailInfo = getArguments().getParcelable("matchDetail");

        presenter = new MatchDetailFragmentPresenter(this);

    }

    /**
     * Registers four views here with the shared onClick. The address row is registered later in
     * bindView, because whether it is clickable depends on the data.
     */
    private void initListener() {
        rlGameDetailInfo.setOnClickListener(this);
        llApplyUserNum.setOnClickListener(this);
        // These scroll callbacks only log through CLog and change no state.
        pzv.setOnScrollListener(new MyPullZoomView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onHeaderScroll(int currentY, int maxY) {
                CLog.e("dev_tester", "onHeaderScroll   currentY:" + currentY + "  maxY:" + maxY);
            }

            @Override
            public void onContentScroll(int l, int t, int oldl, int oldt) {
                CLog.e("dev_tester", "onContentScroll   t:" + t + "  oldt:" + oldt);
            }
        });

        pzv.setOnPullZoomListener(new MyPullZoomView.OnPullZoomListener() {
            @Override
            public void onPullZoom(int originHeight, int currentHeight) {
                CLog.e("dev_tester", "onPullZoom  originHeight:" + originHeight + "  currentHeight:" + currentHeight);
            }

            @Override
            public void onZoomFinish() {
                CLog.e("dev_tester", "onZoomFinish");
            }
        });
        
        // The bottom-reached callback does nothing.
        pzv.setOnScrollBottomListener(new OnScrollBottomListener() {
            @Override
            public void srollToBottom(boolean isBottom) {

            }
        });
        tvIWantToApply.setOnClickListener(this);
        tvGameRule.setOnClickListener(this);
    }

    /**
     * Each case uses the current matchDetailInfo. It may be the argument copy or the latest one
     * from bindView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_game_detail_info:
                //详情页
                presenter.toMatchDetailInfoActivity(matchDetailInfo);
                break;
            case R.id.ll_apply_user_num:
                //查看更多报名
                IntentUtil.toMatchApplyUserActivity(getContext(), matchDetailInfo.MatchId);//更多报名界面
                break;
            case R.id.event_attend_address_text:
                //赛事地点列表
                IntentUtil.toMatchAddressActivity(getContext(), matchDetailInfo.MatchId);
                break;
            case R.id.rl_against_info:
                //对战信息
                presenter.toAgainstInfoActivity();
                break;
            case R.id.tv_i_want_to_apply:
                //我要报名
                presenter.applyCheck(1);
                break;
            case R.id.tv_game_rule:
                // Opens the introduction screen with the match's MatchDetail text and a true flag.
                IntentUtil.toMatchIntroductionActivity(getActivity(), matchDetailInfo.MatchDetail, true);
                break;
            default:
                break;
        }
    }


    @Override
    public void bindView(MatchDetailInfo matchDetailInfo) {
        // Stored first so that later clicks, getMatchId and the timer path all see this data.
        this.matchDetailInfo = matchDetailInfo;
        //赛事信息绑定
        winnerTop3View.setVisibility(View.GONE);
        // Reveals the content that initView hid.
        pzv.setVisibility(View.VISIBLE);
        GlideManager.glide(getContext(), ivGame, matchDetailInfo.ImageUrl, R.drawable.del_my_sign);
        //区分官方赛事
        if (matchDetailInfo.HostType == EHostType.OFFICIAL.getValue()) {
            // An official host hides the tip. llSignUp is left to the status branch below, where
            // setStep1 may show it.
            rlUnOfficialTip.setVisibility(View.GONE);
        } else {
            // For a non-official host the sign-up area is hidden here. setStep1 also keeps it
            // hidden, so it never shows for such matches.
            llSignUp.setVisibility(View.GONE);
            rlUnOfficialTip.setVisibility(View.VISIBLE);
            // Appending "" turns HostContact into text; a null value shows as the word null.
            tvUnofficialName.setText(matchDetailInfo.HostContact + "");
        }
        //不显示对阵信息
        viewShowAgainstinfo.setVisibility(View.GONE);
            // Exactly one branch runs for a known status. For example, APPLYING leads to setStep1,
            // and both APPLY_FINISHED and WILL_BEGIN lead to setStep2. LOSE_EFFICACY, CANCEL,
            // NOPUBLISH and any unlisted value leave the track and buttons as they were.
            if (matchDetailInfo.MatchStatus == EMatchDetailStatus.PUBLISHED.getValue()) {
                //待发布
                setStep0();
            } else if (matchDetailInfo.MatchStatus == EMatchDetailStatus.APPLYING.getValue()) {
                //申请中
                setStep1(matchDetailInfo);
            } else if (matchDetailInfo.MatchStatus == EMatchDetailStatus.APPLY_FINISHED.getValue()
                    || matchDetailInfo.MatchStatus == EMatchDetailStatus.WILL_BEGIN.getValue()) {
                //申请结束（待开始），或者是准备中（将开始）
                setStep2();
            } else if (matchDetailInfo.MatchStatus == EMatchDetailStatus.IS_GOING_ON.getValue()) {
                //进行中
                setStep3();
            } else if (matchDetailInfo.MatchStatus == EMatchDetailStatus.LOSE_EFFICACY.getValue()
                        || matchDetailInfo.MatchStatus == EMatchDetailStatus.CANCEL.getValue()
                        || matchDetailInfo.MatchStatus == EMatchDetailStatus.NOPUBLISH.getValue()) {
                //未发布、无效、取消：不改变进度显示
            } else if (matchDetailInfo.MatchStatus == EMatchDetailStatus.GAME_FINISHED.getValue()) {
                //比赛结束
                setStep4();
            }
        //头部文字区域数据绑定
        tvGameTitle.setText(matchDetailInfo.Name);

        // Any MatchType other than PERSONAL shows as a team match.
        if (matchDetailInfo.MatchType == EMatchType.PERSONAL.getValue()) {
            tvGameType.setText("个人赛");
        } else {
            tvGameType.setText("团队赛");
        }
        // Clear the listener first so that rebinding with one or no address leaves the row
        // unclickable. It is added back only for more than one address; for example, three
        // addresses show "当前赛事共有3个地点" with the arrow.
        eventAttendAddressText.setOnClickListener(null);
        if(matchDetailInfo.AddressList!=null){
            if (matchDetailInfo.AddressList.size() > 1) {
                tvGameAddress.setText("当前赛事共有" + matchDetailInfo.AddressList.size() + "个地点");
                eventAttendAddressText.setOnClickListener(this);
                ivMoreAddressArrow.setVisibility(View.VISIBLE);
            } else if (matchDetailInfo.AddressList.size() == 1) {
                tvGameAddress.setText(matchDetailInfo.AddressList.get(0).Address);
                ivMoreAddressArrow.setVisibility(View.GONE);
            } else {
                tvGameAddress.setText("");
                ivMoreAddressArrow.setVisibility(View.GONE);
            }
        }else{
            tvGameAddress.setText("");
            ivMoreAddressArrow.setVisibility(View.GONE);
        }

        tvGameName.setText(matchDetailInfo.GameName);
        // The times are in seconds and are multiplied by 1000L to get milliseconds. The L keeps
        // the product in long, since 1,700,000,000 s times 1000 exceeds the int range.
        String timeDes = FormatUtil.dateFormat7(matchDetailInfo.MatchStartTime * 1000L)
                + " - " + FormatUtil.dateFormat7(matchDetailInfo.MatchEndTime * 1000L);
        tvGameTime.setText(timeDes);
        // Shown as applied over maximum, e.g. 12/64.
        tvApplyTotalNum.setText(matchDetailInfo.ApplyUserCount + "/" + matchDetailInfo.MaxApplyCount);
        tvTimeStep1.setText(FormatUtil.dateFormat3(matchDetailInfo.ApplyStartTime * 1000L));
        tvTimeStep2.setText(FormatUtil.dateFormat3(matchDetailInfo.ApplyEndTime * 1000L));
        tvTimeStep3.setText(FormatUtil.dateFormat3(matchDetailInfo.MatchStartTime * 1000L));
        tvTimeStep4.setText(FormatUtil.dateFormat3(matchDetailInfo.MatchEndTime * 1000L));
        //绑定报名用户列表
        tvNobodyApplyTip.setVisibility(View.GONE);
        // ApplyList itself must be non-null. A non-empty team list wins over the user list, and if
        // both are empty the no-applicant tip shows.
        if (matchDetailInfo.ApplyList.TeamList != null && matchDetailInfo.ApplyList.TeamList.size() > 0) {
            //绑定团队报名列表
            applyUserAdapter.notifyDataSetChanged(matchDetailInfo.ApplyList.TeamList);
        } else if (matchDetailInfo.ApplyList.UserList != null && matchDetailInfo.ApplyList.UserList.size() > 0) {
            //绑定个人报名列表
            applyUserAdapter.notifyDataSetChanged(matchDetailInfo.ApplyList.UserList);
        } else {
            //没有人报名，显示没有人报名的提示语
            tvNobodyApplyTip.setVisibility(View.VISIBLE);
        }
        //绑定比赛奖品
        prizeAdapter = new PrizeAdapter(getContext(), matchDetailInfo.PrizeList);
        // The grid gets a new adapter each bind instead of refreshing the old one.
        rvAward.setAdapter(prizeAdapter);

        pzv.post(new Runnable() {
            @Override
            public void run() {
            }
        });

        // The rule text is reset to the event_rule resource on every bind.
        tvGameRule.setText(R.string.event_rule);
        // Must run after the status branch, because setStep1 may show llSignUp. For example, an
        // official match in APPLYING keeps the bar visible, but once finished both views are gone
        // and the bar hides.
        if (llSignUp.getVisibility() == View.GONE && rlUnOfficialTip.getVisibility() == View.GONE) {
            contentView.findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reads the latest bound data, or the argument data before the first bind.
     */
    @Override
    public long getMatchId() {
        return matchDetailInfo.MatchId;
    }

    @Override
    public ViewGroup getRootView() {
        return rlRootView;
    }

    @Override
    public MyPullZoomView getPullZoomView() {
        return pzv;
    }

    /**
     * Pending publication: every dot is off, and the button shows but is muted and unclickable.
     * Its text is left as it was.
     */
    private void setStep0() {
        viewShowAgainstinfo.setVisibility(View.GONE);
        llSignUp.setVisibility(View.GONE);
        tvDeadLine.setVisibility(View.INVISIBLE);
        tvDeadLine.setVisibility(View.INVISIBLE);
        tvIWantToApply.setVisibility(View.VISIBLE);
        tvIWantToApply.setClickable(false);
        tvIWantToApply.setBackgroundColor(getResources().getColor(R.color.blue_2b3348));
        tvIWantToApply.setTextColor(getResources().getColor(R.color.blue_667596));
        vPointStep1.setBackgroundResource(R.drawable.ic_schedule);
        vPointStep2.setBackgroundResource(R.drawable.ic_schedule);
        vPointStep3.setBackgroundResource(R.drawable.ic_schedule);
        vPointStep4.setBackgroundResource(R.drawable.ic_schedule);
    }

    /**
     * The parameter is final because the timer's onFinish captures it and writes to it.
     */
    private void setStep1(final MatchDetailInfo matchDetailInfo) {
        vPointStep1.setBackgroundResource(R.drawable.ic_schedule_on);
        vPointStep2.setBackgroundResource(R.drawable.ic_schedule);
        vPointStep3.setBackgroundResource(R.drawable.ic_schedule);
        vPointStep4.setBackgroundResource(R.drawable.ic_schedule);
        // Only official matches get the sign-up area.
        if (matchDetailInfo.HostType != EHostType.OFFICIAL.getValue()) {
            //不是官方赛事
            llSignUp.setVisibility(View.GONE);
        } else {
            llSignUp.setVisibility(View.VISIBLE);
        }
        // A fee of exactly zero hides the fee row and sets the text to 免费; any other value is
        // shown followed by 元.
        if (matchDetailInfo.ApplyFee != 0f) {
            llApplyFeeContent.setVisibility(View.VISIBLE);
            tvApplyFee.setText(matchDetailInfo.ApplyFee + "元");
        } else {
            llApplyFeeContent.setVisibility(View.GONE);
            tvApplyFee.setText("免费");
        }
        // Every bind sets the button afresh, as an earlier step or bind may have muted or hidden
        // it. Only IsApply == 1 counts as already applied.
        tvIWantToApply.setVisibility(View.VISIBLE);
        if (matchDetailInfo.IsApply == 1) {
            tvIWantToApply.setClickable(false);
            tvIWantToApply.setBackgroundColor(getResources().getColor(R.color.gray_e3));
            tvIWantToApply.setTextColor(getResources().getColor(R.color.gray_9a));
            tvIWantToApply.setText("已报名");
            // Clears the deadline text for a user who has already applied.
            tvDeadLine.setText("");
        } else {
            tvIWantToApply.setClickable(true);
            tvIWantToApply.setBackgroundColor(getResources().getColor(R.color.blue_2b3348));
            tvIWantToApply.setTextColor(getResources().getColor(R.color.white));
            tvIWantToApply.setText("我要报名");
        }

        // Remaining sign-up time in milliseconds, measured against the server's timestamp instead
        // of the device clock. For example, an ApplyEndTime 3600 s after ServerTimestamp gives
        // 3,600,000 ms, which ticks once a second for an hour. If the result is zero or less, the
        // deadline is hidden.
        final long countDownTime = matchDetailInfo.ApplyEndTime * 1000L - matchDetailInfo.ServerTimestamp * 1000L;// 总时间
        if (countDownTime > 0) {
            tvDeadLine.setVisibility(View.VISIBLE);
            // Only the first APPLYING bind builds a timer. A later reload from onResume reuses the
            // running one, so the countdown is not restarted.
            if (countDownTimer == null) {
                countDownTimer = new CountDownTimer(countDownTime, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvDeadLine.setVisibility(View.VISIBLE);
                        String time = FormatUtil.timeFormat1(millisUntilFinished);
                        tvDeadLine.setText(time + " 后报名截止");
                    }

                    @Override
                    public void onFinish() {
                        // Sets the captured info's server time to the deadline, so that object now
                        // reads zero time left. isAdded() stops setStep2 from touching views once
                        // the fragment is detached.
                        matchDetailInfo.ServerTimestamp = matchDetailInfo.ApplyEndTime;
                        if (isAdded()) {
                            setStep2();
                        }
                    }
                };
                countDownTimer.start();
            }
        } else {
            tvDeadLine.setVisibility(View.GONE);
        }

        // Marks the sign-up stage as reached.
        tvDesStep1.setTextColor(getResources().getColor(R.color.black_3b));
        tvTimeStep1.setTextColor(getResources().getColor(R.color.black_3b));
    }

    /**
     * Cancelling here stops onTick and onFinish from running against a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Sign-up closed: reached by bindView or by the countdown's end. The sign-up area is GONE,
     * while the deadline and button are INVISIBLE, so they keep their layout space.
     */
    private void setStep2() {
        viewShowAgainstinfo.setVisibility(View.GONE);
        llSignUp.setVisibility(View.GONE);
        tvDeadLine.setVisibility(View.INVISIBLE);
        tvIWantToApply.setVisibility(View.INVISIBLE);
        vPointStep1.setBackgroundResource(R.drawable.ic_schedule_on);
        vPointStep2.setBackgroundResource(R.drawable.ic_schedule_on);
        vPointStep3.setBackgroundResource(R.drawable.ic_schedule);
        vPointStep4.setBackgroundResource(R.drawable.ic_schedule);
        vLineStep1.setBackgroundResource(R.color.color_schedule_on);
        tvDesStep1.setTextColor(getResources().getColor(R.color.black_3b));
        tvTimeStep1.setTextColor(getResources().getColor(R.color.black_3b));
        tvDesStep2.setTextColor(getResources().getColor(R.color.black_3b));
        tvTimeStep2.setTextColor(getResources().getColor(R.color.black_3b));
    }

    /**
     * Match in progress: three dots and two connectors on. The button and deadline are GONE here,
     * unlike in step 2.
     */
    private void setStep3() {
        vPointStep1.setBackgroundResource(R.drawable.ic_schedule_on);
        vPointStep2.setBackgroundResource(R.drawable.ic_schedule_on);
        vPointStep3.setBackgroundResource(R.drawable.ic_schedule_on);
        vPointStep4.setBackgroundResource(R.drawable.ic_schedule);
        vLineStep1.setBackgroundResource(R.color.color_schedule_on);
        vLineStep2.setBackgroundResource(R.color.color_schedule_on);
        llSignUp.setVisibility(View.GONE);
        tvDeadLine.setVisibility(View.GONE);
        tvIWantToApply.setVisibility(View.GONE);
        tvDesStep1.setTextColor(getResources().getColor(R.color.black_3b));
        tvTimeStep1.setTextColor(getResources().getColor(R.color.black_3b));
        tvDesStep2.setTextColor(getResources().getColor(R.color.black_3b));
        tvTimeStep2.setTextColor(getResources().getColor(R.color.black_3b));
        tvDesStep3.setTextColor(getResources().getColor(R.color.black_3b));
        tvTimeStep3.setTextColor(getResources().getColor(R.color.black_3b));
    }

    /**
     * Match finished: every dot and connector is on. This is the only step that hides the
     * applicant section, and no shown code makes it visible again.
     */
    private void setStep4() {
        rlApplyUserParent.setVisibility(View.GONE);
        vPointStep1.setBackgroundResource(R.drawable.ic_schedule_on);
        vPointStep2.setBackgroundResource(R.drawable.ic_schedule_on);
        vPointStep3.setBackgroundResource(R.drawable.ic_schedule_on);
        vPointStep4.setBackgroundResource(R.drawable.ic_schedule_on);
        vLineStep1.setBackgroundResource(R.color.color_schedule_on);
        vLineStep2.setBackgroundResource(R.color.color_schedule_on);
        vLineStep3.setBackgroundResource(R.color.color_schedule_on);
        tvDeadLine.setVisibility(View.GONE);
        llSignUp.setVisibility(View.GONE);
        tvIWantToApply.setVisibility(View.GONE);
        tvDesStep1.setTextColor(getResources().getColor(R.color.black_3b));
        tvTimeStep1.setTextColor(getResources().getColor(R.color.black_3b));
        tvDesStep2.setTextColor(getResources().getColor(R.color.black_3b));
        tvTimeStep2.setTextColor(getResources().getColor(R.color.black_3b));
        tvDesStep3.setTextColor(getResources().getColor(R.color.black_3b));
        tvTimeStep3.setTextColor(getResources().getColor(R.color.black_3b));

        tvDesStep4.setTextColor(getResources().getColor(R.color.black_3b));
        tvTimeStep4.setTextColor(getResources().getColor(R.color.black_3b));
    }

    /**
     * True only when pzv's first child is taller than pzv itself. It is false with no child, and
     * false before layout, while both heights are 0. For example, pzv at 1920 px with a 2400 px
     * child gives true.
     */
    public boolean canScroll() {
        boolean result = false;
        View child = pzv.getChildAt(0);
        if (null != child) {
            int childHeight = child.getHeight();
            int scrollViewHeight = pzv.getHeight() ;
            if (scrollViewHeight < childHeight) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Reloads the detail every time the fragment resumes, including on return from screens opened
     * by onClick, so the bound data is refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.loadMatchDetail();
        }
    }

    /**
     * This can be called before onCreateView, while ivGame is still null. The try/catch keeps that
     * call from crashing; the view is made focusable only when the page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                ivGame.setFocusable(true);
                ivGame.setFocusableInTouchMode(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
