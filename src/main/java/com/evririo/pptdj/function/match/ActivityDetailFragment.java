/*
 * Shows one match's detail page: onCreateView inflates the layout, caches its views in fields,
 * wires listeners and reads the MatchDetailInfo passed in the arguments, in that order. Each
 * onResume asks the presenter to load the match detail, and bindView, the View contract's entry
 * point, redraws the page from a MatchDetailInfo. The match status picks one of the setStep
 * methods, which light the four schedule dots and lines and decide whether the apply button and
 * sign-up bar show. While applying is open, a CountDownTimer counts down to the apply deadline and
 * switches the page to step 2 when it ends. Taps go either to the presenter or to IntentUtil
 * screens keyed by the current MatchId.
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
 * 游戏活动详情页
 */
public class ActivityDetailFragment extends Fragment implements View.OnClickListener, MatchDetailFragmentContact.View {

    /**
     * Held and cast as a TextView despite its name; bindView shows it only when the match has more
     * than one address.
     */
    TextView ivMoreAddressArrow;
    LinearLayout eventAttendAddressText;
    View contentView;
    ImageView ivGame;
    TextView tvGameTitle;
    TextView tvNobodyApplyTip;
    RelativeLayout rlApplyUserParent;
    RecyclerView rvApplyUser;
    TextView tvDeadLine;
    TextView tvIWantToApply;
    TextView tvGameAddress;
    TextView tvGameTime;
    TextView tvGameRule;

    TextView tvTimeStep1;
    TextView tvTimeStep2;
    TextView tvTimeStep3;
    TextView tvTimeStep4;
    TextView tvDesStep1;
    TextView tvDesStep2;
    TextView tvDesStep3;
    TextView tvDesStep4;
    View vPointStep1;
    View vPointStep2;
    View vPointStep3;
    View vPointStep4;
    View vLineStep1;
    View vLineStep2;
    View vLineStep3;

    LinearLayout llSignUp;
    TextView tvApplyFee;
    LinearLayout llAward;
    TextView tvApplyTotalNum;
    LinearLayout llApplyUserNum;

    WinnerTop3View winnerTop3View;
    LinearLayout rlUnOfficialTip;
    TextView tvUnofficialName;
    ScrollTopShowAgainstInfoView viewShowAgainstinfo;
    ScrollGridView rvAward;
    RelativeLayout rlGameDetailInfo;
    RelativeLayout rlRootView;
    LinearLayout llApplyFeeContent;
    MyPullZoomView pzv;
    RelativeLayout rlPrizeTitle;
    MatchDetailFragmentContact.Presenter presenter;
    ApplyUserAdapter applyUserAdapter;
    PrizeAdapter prizeAdapter;
    /**
     * Starts as the copy from the fragment arguments and is replaced on each bindView; onClick and
     * getMatchId read whichever copy is current.
     */
    private MatchDetailInfo matchDetailInfo;
    /**
     * Created at most once per fragment instance, because setStep1 builds it only while the field
     * is null; onDestroy cancels it.
     */
    CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(R.layout.fragment_event_detail_layout, container, false);
        // initView must run first, since initListener and bindView use the fields it fills;
        // calling them earlier would throw NullPointerException.
        initView();
        initListener();
        // Runs last and only after the views exist, so a presenter that calls back into this view
        // finds them ready.
        initData();
        return contentView;
    }

    private void initView() {

        pzv = (MyPullZoomView) contentView.findViewById(R.id.pzv);
        rlRootView = (RelativeLayout) contentView.findViewById(R.id.rl_root_view);
        rvApplyUser = (RecyclerView) contentView.findViewById(R.id.take_part_person);
        // A ScrollGridView, not a RecyclerView, so its adapter is set in bindView and not here.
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
        // Kept invisible until bindView makes it visible, so the page shows no empty layout before
        // data arrives.
        pzv.setVisibility(View.INVISIBLE);

        // The deadline, sign-up bar and nobody-applied tip start hidden; the setStep methods and
        // bindView decide later whether they show.
        tvDeadLine.setVisibility(View.GONE);
        llSignUp.setVisibility(View.GONE);
        tvNobodyApplyTip.setVisibility(View.GONE);
        // Applicants scroll in a single horizontal row.
        rvApplyUser.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        pzv.setIsParallax(false);// 视差效果
        pzv.setIsZoomEnable(true);// 放大功能开启
        pzv.setSensitive(2.5f);// 放大敏感度
        pzv.setZoomTime(1500);// 设置回弹时间
        // One adapter for the whole fragment life; bindView passes it the team list or the user
        // list through notifyDataSetChanged(list).
        applyUserAdapter = new ApplyUserAdapter(getContext());
        rvApplyUser.setAdapter(applyUserAdapter);
        // Hidden again at the start of each bindView and shown only when the match has prizes.
        rlPrizeTitle = (RelativeLayout) contentView.findViewById(R.id.prize_title);
    }

    private void initData() {
        // The fragment must be created with an arguments Bundle; without one getArguments()
        // returns null and this line throws.
        matchDetailInfo = getArguments().getParcelable("matchDetail");
        // Created here so that onResume, which runs after onCreateView, finds a non-null presenter
        // and loads the detail.
        presenter = new MatchDetailFragmentPresenter(this);
    }


    private void initListener() {
        // These two rows and the two text views below route taps to onClick; the address row is
        // wired per bind in bindView instead.
        rlGameDetailInfo.setOnClickListener(this);
        llApplyUserNum.setOnClickListener(this);

        // The scroll and zoom callbacks below only log positions and heights; they change no
        // state.
        pzv.setOnScrollListener(new MyPullZoomView.OnScrollListener() {

            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onHeaderScroll(int currentY, int maxY) {
                CLog.e("lihua", "onHeaderScroll   currentY:" + currentY + "  maxY:" + maxY);

            }

            @Override
            public void onContentScroll(int l, int t, int oldl, int oldt) {
                CLog.e("lihua", "onContentScroll   t:" + t + "  oldt:" + oldt);
            }
        });

        pzv.setOnPullZoomListener(new MyPullZoomView.OnPullZoomListener() {
            @Override
            public void onPullZoom(int originHeight, int currentHeight) {
                CLog.e("lihua", "onPullZoom  originHeight:" + originHeight + "  currentHeight:" + currentHeight);
            }

            @Override
            public void onZoomFinish() {
                CLog.e("lihua", "onZoomFinish");
            }
        });

        // The bottom-reached callback is registered but ignores its argument.
        pzv.setOnScrollBottomListener(new OnScrollBottomListener() {
            @Override
            public void srollToBottom(boolean isBottom) {
            }
        });

        tvIWantToApply.setOnClickListener(this);
        tvGameRule.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the branches that read matchDetailInfo need it non-null, which
        // initData or bindView ensures.
        if (v.getId() == R.id.rl_against_info) {
            presenter.toAgainstInfoActivity();
        } else if (v.getId() == R.id.rl_game_detail_info) {
            presenter.toMatchDetailInfoActivity(matchDetailInfo);
        } else if (v.getId() == R.id.ll_apply_user_num) {
            // Opens the applicant list for the current MatchId, so after a bind it uses the
            // freshly loaded id.
            IntentUtil.toMatchApplyUserActivity(getContext(), matchDetailInfo.MatchId);
        } else if (v.getId() == R.id.event_attend_address_text) {
            IntentUtil.toMatchAddressActivity(getContext(), matchDetailInfo.MatchId);
        } else if (v.getId() == R.id.tv_i_want_to_apply) {
            presenter.applyCheck(2);
        } else if (v.getId() == R.id.tv_game_rule) {
            // Passes the MatchDetail text to the introduction screen; the false flag goes through
            // unchanged.
            IntentUtil.toMatchIntroductionActivity(getActivity(), matchDetailInfo.MatchDetail, false);
        }
    }

    @Override
    public void bindView(MatchDetailInfo matchDetailInfo) {
        // Overwrites the argument copy so later taps and getMatchId see the loaded data.
        this.matchDetailInfo = matchDetailInfo;
        winnerTop3View.setVisibility(View.GONE);
        // First point at which the page becomes visible.
        pzv.setVisibility(View.VISIBLE);
        GlideManager.glide(getContext(), ivGame, matchDetailInfo.ImageUrl, R.drawable.del_my_sign);
        //如果非官方，隐藏报名按钮
        if (matchDetailInfo.HostType == EHostType.OFFICIAL.getValue()) {
            rlUnOfficialTip.setVisibility(View.GONE);
        } else {
            // Non-official host: the sign-up bar is hidden and the host contact is shown; the ""
            // prefix turns a non-String value into text.
            llSignUp.setVisibility(View.GONE);
            rlUnOfficialTip.setVisibility(View.VISIBLE);
            tvUnofficialName.setText("" + matchDetailInfo.HostContact);
        }

        //设置报名步骤
        viewShowAgainstinfo.setVisibility(View.GONE);
        // Status picks the schedule step: PUBLISHED to step 0, APPLYING to step 1, APPLY_FINISHED
        // or WILL_BEGIN to step 2, IS_GOING_ON to step 3, GAME_FINISHED to step 4; LOSE_EFFICACY,
        // CANCEL and NOPUBLISH leave the dots as they are. This must run before the bottom-bar
        // check at the end, because setStep1 may show llSignUp.
        if (matchDetailInfo.MatchStatus == EMatchDetailStatus.PUBLISHED.getValue()) {
            setStep0();
        } else if (matchDetailInfo.MatchStatus == EMatchDetailStatus.APPLYING.getValue()) {
            setStep1(matchDetailInfo);
        } else if (matchDetailInfo.MatchStatus == EMatchDetailStatus.APPLY_FINISHED.getValue() ||
                matchDetailInfo.MatchStatus == EMatchDetailStatus.WILL_BEGIN.getValue()) {
            setStep2();
        } else if (matchDetailInfo.MatchStatus == EMatchDetailStatus.IS_GOING_ON.getValue()) {
            setStep3();
        } else if (matchDetailInfo.MatchStatus == EMatchDetailStatus.LOSE_EFFICACY.getValue() ||
                matchDetailInfo.MatchStatus == EMatchDetailStatus.CANCEL.getValue() ||
                matchDetailInfo.MatchStatus == EMatchDetailStatus.NOPUBLISH.getValue()) {

        } else if (matchDetailInfo.MatchStatus == EMatchDetailStatus.GAME_FINISHED.getValue()) {
            setStep4();
        }


        tvGameTitle.setText(matchDetailInfo.Name);

        eventAttendAddressText.setOnClickListener(null);
        // Three cases: more than one address shows a count, for example 3 addresses give
        // "当前活动共有3个地点"; exactly one shows its Address; an empty or null list shows blank text. The
        // arrow shows only in the first case.
        if (matchDetailInfo.AddressList != null) {
            if (matchDetailInfo.AddressList.size() > 1) {
                tvGameAddress.setText("当前活动共有" + matchDetailInfo.AddressList.size() + "个地点");
                // Each bind removes the listener first, so only a bind with more than one address
                // leaves the row opening the address list.
                eventAttendAddressText.setOnClickListener(this);
                ivMoreAddressArrow.setVisibility(View.VISIBLE);
            } else if (matchDetailInfo.AddressList.size() == 1) {
                tvGameAddress.setText(matchDetailInfo.AddressList.get(0).Address);
                ivMoreAddressArrow.setVisibility(View.GONE);
            } else {
                tvGameAddress.setText("");
                ivMoreAddressArrow.setVisibility(View.GONE);
            }
        } else {
            tvGameAddress.setText("");
            ivMoreAddressArrow.setVisibility(View.GONE);
        }

        // Times arrive in seconds and are multiplied by 1000 for the formatter; the long literal
        // keeps the product in long arithmetic, for example 1500000000 s becomes 1500000000000 ms.
        String timeDes=FormatUtil.dateFormat7(matchDetailInfo.MatchStartTime * 1000l) + " - " +
                FormatUtil.dateFormat7(matchDetailInfo.MatchEndTime * 1000l);
        tvGameTime.setText(timeDes);
        // Shown as "applied/maximum", for example 12 of 64 gives "12/64".
        tvApplyTotalNum.setText(matchDetailInfo.ApplyUserCount + "/" + matchDetailInfo.MaxApplyCount);

        // The four step labels are, in order: apply start, apply end, match start and match end.
        tvTimeStep1.setText(FormatUtil.dateFormat3(matchDetailInfo.ApplyStartTime * 1000l));
        tvTimeStep2.setText(FormatUtil.dateFormat3(matchDetailInfo.ApplyEndTime * 1000l));

        tvTimeStep3.setText(FormatUtil.dateFormat3(matchDetailInfo.MatchStartTime * 1000l));
        tvTimeStep4.setText(FormatUtil.dateFormat3(matchDetailInfo.MatchEndTime * 1000l));


        // Teams take precedence over single users; if neither list has entries, the tip shows
        // instead. ApplyList itself must be non-null here.
        tvNobodyApplyTip.setVisibility(View.GONE);
        if (matchDetailInfo.ApplyList.TeamList != null && matchDetailInfo.ApplyList.TeamList.size() > 0) {
            applyUserAdapter.notifyDataSetChanged(matchDetailInfo.ApplyList.TeamList);
        } else if (matchDetailInfo.ApplyList.UserList != null && matchDetailInfo.ApplyList.UserList.size() > 0) {
            applyUserAdapter.notifyDataSetChanged(matchDetailInfo.ApplyList.UserList);
        } else {
            tvNobodyApplyTip.setVisibility(View.VISIBLE);
        }

        // A fresh PrizeAdapter is built on every bind that has prizes; otherwise the prize title
        // stays hidden.
        rlPrizeTitle.setVisibility(View.GONE);
        if (matchDetailInfo.PrizeList != null && matchDetailInfo.PrizeList.size() > 0) {
            prizeAdapter = new PrizeAdapter(getContext(), matchDetailInfo.PrizeList);
            rvAward.setAdapter(prizeAdapter);
            rlPrizeTitle.setVisibility(View.VISIBLE);
        }

        pzv.post(new Runnable() {
            @Override
            public void run() {
            }
        });


        // The bottom bar is hidden only when both the sign-up bar and the unofficial-host tip are
        // gone, so it reflects whatever the host branch and the step method left.
        if (llSignUp.getVisibility() == View.GONE && rlUnOfficialTip.getVisibility() == View.GONE) {
            contentView.findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getMatchId() {
        // Reads the current copy, so it follows the last bindView.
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
     * Published but not yet open for applying: the button shows in dimmed colours and every dot
     * stays off.
     */
    private void setStep0() {
        viewShowAgainstinfo.setVisibility(View.GONE);
        llSignUp.setVisibility(View.GONE);
        tvDeadLine.setVisibility(View.INVISIBLE);
        tvDeadLine.setVisibility(View.INVISIBLE);

        tvIWantToApply.setVisibility(View.VISIBLE);//显示报名按钮
        // setOnClickListener in initListener made the view clickable, so this turns taps off
        // again.
        tvIWantToApply.setClickable(false);
        tvIWantToApply.setBackgroundColor(getResources().getColor(R.color.blue_2b3348));
        tvIWantToApply.setTextColor(getResources().getColor(R.color.blue_667596));

        vPointStep1.setBackgroundResource(R.drawable.ic_schedule);
        vPointStep2.setBackgroundResource(R.drawable.ic_schedule);
        vPointStep3.setBackgroundResource(R.drawable.ic_schedule);
        vPointStep4.setBackgroundResource(R.drawable.ic_schedule);
    }

    /**
     * Applying is open: only the first dot is on. The method parameter shadows the field but is
     * the same object bindView just stored.
     */
    private void setStep1(MatchDetailInfo matchDetailInfo) {
        vPointStep1.setBackgroundResource(R.drawable.ic_schedule_on);
        vPointStep2.setBackgroundResource(R.drawable.ic_schedule);
        vPointStep3.setBackgroundResource(R.drawable.ic_schedule);
        vPointStep4.setBackgroundResource(R.drawable.ic_schedule);

        // Only an official host gets the sign-up bar.
        if (matchDetailInfo.HostType != EHostType.OFFICIAL.getValue()) {
            // 非官方赛事不显示报名底部布局
            llSignUp.setVisibility(View.GONE);
        } else {
            // 可报名
            llSignUp.setVisibility(View.VISIBLE);
        }

        // A zero fee hides the fee row and sets the text to "免费"; a fee of 20 shows "20元".
        if (matchDetailInfo.ApplyFee != 0) {
            llApplyFeeContent.setVisibility(View.VISIBLE);
            tvApplyFee.setText(matchDetailInfo.ApplyFee + "元");
        } else {
            llApplyFeeContent.setVisibility(View.GONE);
            tvApplyFee.setText("免费");
        }

        // Already applied: the button is greyed out, not clickable and relabelled; otherwise it is
        // set back to its open look. A running countdown still writes the deadline text on each
        // tick.
        tvIWantToApply.setVisibility(View.VISIBLE);
        if (matchDetailInfo.IsApply==1){
            tvIWantToApply.setClickable(false);
            tvIWantToApply.setBackgroundColor(getResources().getColor(R.color.gray_e3));
            tvIWantToApply.setTextColor(getResources().getColor(R.color.gray_9a));
            tvIWantToApply.setText("已报名");
            tvDeadLine.setText("");
        } else {
            tvIWantToApply.setClickable(true);
            tvIWantToApply.setBackgroundColor(getResources().getColor(R.color.blue_2b3348));
            tvIWantToApply.setTextColor(getResources().getColor(R.color.white));
            tvIWantToApply.setText("我要报名");
        }


        // 报名时间内 显示报名截止倒计时
        long countDownTime = matchDetailInfo.ApplyEndTime * 1000l - matchDetailInfo.ServerTimestamp * 1000l;
        // Remaining apply time in ms from the server clock, for example ApplyEndTime 1000 and
        // ServerTimestamp 940 give 60000 ms, counted down in 1000 ms ticks. Since the timer is
        // built only while the field is null, a later bind leaves the first timer running with its
        // original end time.
        if (countDownTime > 0) {
            tvDeadLine.setVisibility(View.VISIBLE);
            if (countDownTimer == null) {
                countDownTimer = new CountDownTimer(countDownTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvDeadLine.setVisibility(View.VISIBLE);
                        String time = FormatUtil.timeFormat1(millisUntilFinished);
                        tvDeadLine.setText(time + " " + "后报名截止");
                    }

                    @Override
                    public void onFinish() {
                        // Writes to the object passed to the setStep1 call that built the timer,
                        // so a countdown recomputed from it afterwards is 0.
                        matchDetailInfo.ServerTimestamp = matchDetailInfo.ApplyEndTime;
                        // setStep2 calls getResources(), which throws when the fragment is no
                        // longer attached, so the switch runs only while it is added.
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
        tvDesStep1.setTextColor(getResources().getColor(R.color.black_3b));
        tvTimeStep1.setTextColor(getResources().getColor(R.color.black_3b));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Applying has closed: the first two dots and the first line are on, and the apply button
     * turns INVISIBLE, keeping its space, whereas steps 3 and 4 use GONE.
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
     * Match under way: the first three dots and first two lines are on, and every apply control is
     * removed.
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
     * Match finished: all dots and lines are on, and the applicant section is hidden as well.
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
     * True only when pzv's first child is taller than pzv itself, for example a 1500 px child in a
     * 1000 px view; before layout both heights are 0, so it returns false.
     */
    public boolean canScroll() {
        boolean canScroll = false;
        View childView = pzv.getChildAt(0);
        if (childView != null) {
            int childHeight = childView.getHeight();
            if (pzv.getHeight() < childHeight) {
                canScroll = true;
            }
        }
        return canScroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the detail is fetched again when the user returns from a
        // screen opened by onClick.
        if (presenter != null) {
            presenter.loadMatchDetail();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a ViewPager this hint can arrive before onCreateView has set ivGame; the try block
        // then absorbs the NullPointerException.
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
