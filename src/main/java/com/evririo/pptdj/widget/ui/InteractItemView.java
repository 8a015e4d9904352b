/*
 * Card for one host-versus-guest guess that shows both teams, the title and the betting start
 * time, and lets a logged-in user pick a side and submit it. setdate resets every indicator
 * through initVisibility, marks the winner and any earlier pick from the GuessDetail, then lays
 * out the status area through statueview. Clicking a team logo only stores the guess id and chosen
 * team in fields and enables the submit button. Clicking submit confirms through a dialog and
 * sends that pair with HttpUtil.guessChooseTeam. A successful reply locks further picks until the
 * next setdate. Status values 0 to 3 choose which block shows, and picks are refused at status 2
 * or 3.
 */
package com.evririo.pptdj.widget.ui;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.GuessV120.GuessDetail;
import com.evririo.pptdj.bean.response.MainPageV120.MainPageV120Response;
import com.evririo.pptdj.bean.response.MainPageV120.TeamBeanV120;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.FormatUtil;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.dialog.TipDialog;

import io.reactivex.Observable;
import io.reactivex.observers.DefaultObserver;

public class InteractItemView extends RelativeLayout implements View.OnClickListener {

    private LinearLayout mRefueling;
    private LinearLayout marranged;
    private LinearLayout mend;
    private TextView mrefuel;
    private ImageView mhostimg;
    private ImageView mdefeated;//失败图
    private ImageView mwin;//胜利图标
    private ImageView mguestimg;
    private TextView mhostname;
    private TextView mguestname;
    private TextView mgamename;
    private TextView mbegaintime;
    private Context mContext;
    private ImageView mhostdelimg;
    private ImageView mhostchooseimg;
    private ImageView mguestdelimg;
    private ImageView mguestchooseimg;
    private ImageView mhostwin;
    private ImageView mguestwin;
    //预告竞猜id
    private long GuessId = 0;
    //选中的竞猜队伍
    private int Selectteamid = 0;
    //是否选中过竞猜
    private boolean isSelectTeam = false;
    /**
     * Copied from guessDetail in setdate. initVisibility and onClick both read it.
     */
    private int status;

    /**
     * Each constructor inflates before wiring listeners, because initlisten needs the views
     * initView finds.
     */
    public InteractItemView(Context context) {
        super(context);
        mContext = context;
        initView();
        initlisten();
    }

    public InteractItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        initlisten();
    }

    public InteractItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initlisten();
    }

    private void initlisten() {
        mhostimg.setOnClickListener(this);
        mguestimg.setOnClickListener(this);
        mhostdelimg.setOnClickListener(this);
        mguestdelimg.setOnClickListener(this);
        mrefuel.setOnClickListener(this);
    }

    private void initView() {
        // Inflates item_vs straight into this layout and caches each child the card toggles, so
        // rebinding never looks views up again.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_vs, this, true);
        //状态区域
        mRefueling = (LinearLayout) view.findViewById(R.id.item_interavt_refueling_ly);
        marranged = (LinearLayout) view.findViewById(R.id.item_interavt_rranged_ly);
        mend = (LinearLayout) view.findViewById(R.id.item_interavt_end_ly);
        mwin = (ImageView) view.findViewById(R.id.item_interavt_win_img);
        mdefeated = (ImageView) view.findViewById(R.id.item_interavt_defate_img);
        mrefuel = (TextView) view.findViewById(R.id.item_interavt_refuel_btn);
        //抬头信息
        mbegaintime = (TextView) view.findViewById(R.id.item_interavt_begain_time);
        mgamename = (TextView) view.findViewById(R.id.item_interavt_game_name);
        //比赛信息
        mhostname = (TextView) view.findViewById(R.id.item_interavt_hostname);
        mguestname = (TextView) view.findViewById(R.id.item_interavt_guestname);

        mhostimg = (ImageView) view.findViewById(R.id.item_interavt_hostimg);
        mhostdelimg = (ImageView) view.findViewById(R.id.item_interavt_hostdelimg);
        mhostchooseimg = (ImageView) view.findViewById(R.id.item_interavt_hostchoostimg);
        mguestimg = (ImageView) view.findViewById(R.id.item_interavt_guestimg);
        mguestdelimg = (ImageView) view.findViewById(R.id.item_interavt_guestidelimg);
        mguestchooseimg = (ImageView) view.findViewById(R.id.item_interavt_guestchoostimg);

        mhostwin = (ImageView) view.findViewById(R.id.item_interavt_hostwin);
        mguestwin = (ImageView) view.findViewById(R.id.item_interavt_guestwin);
    }


    //绑定数据源及类型
    public void setdate(GuessDetail guessDetail, String tag) {
        // Must run before any click is handled, since onClick reads guessDetail and the two teams
        // set here. The tag "IndexView" marks the winner on the team logos instead of showing the
        // win or defeat badge when the user's pick won.
        this.guessDetail = guessDetail;
        // Status is stored before initVisibility, because initVisibility uses it to decide whether
        // the submit button starts visible.
        this.status = guessDetail.getStatus();
        hostteam = guessDetail.getHostTeam();
        guestteam = guessDetail.getGuestTeam();
        // Comes from the server. Zero means no earlier pick, and any positive id locks further
        // picking.
        Selectteamid = guessDetail.getSelectTeamId();
        // initVisibility clears isSelectTeam, so the check below must come after it.
        initVisibility();
        GlideManager.glideCircle(mContext, mhostimg, hostteam.getTeamLogo(), R.drawable.del_event);
        GlideManager.glideCircle(mContext, mguestimg, guestteam.getTeamLogo(), R.drawable.del_event);
        mhostname.setText(hostteam.getName());
        mguestname.setText(guestteam.getName());
        mgamename.setText(guessDetail.getTitle());
        //是否选过队伍
        if (Selectteamid > 0) {
            isSelectTeam = true;
        }
        // Result markings apply only to status 3. Example: with pick 7 and winner 7 on a non-index
        // tag, the win badge shows. With pick 7 and winner 9, isWin is false, the defeat badge
        // shows, and winner 9 is also marked on its own side.
        if (status == 3) {
            if (Selectteamid > 0) {
                if (guessDetail.getWinTeamId() == Selectteamid) {
                    isWin = true;
                    if (!tag.equals("IndexView")) {
                        mwin.setVisibility(VISIBLE);
                    } else {
                        if (guessDetail.getWinTeamId() == hostteam.getId()) {
                            mhostwin.setVisibility(VISIBLE);
                            mguestwin.setVisibility(GONE);
                        }
                        if (guessDetail.getWinTeamId() == guestteam.getId()) {
                            mhostwin.setVisibility(GONE);
                            mguestwin.setVisibility(VISIBLE);
                        }
                    }
                } else {
                    isWin = false;
                    if (!tag.equals("IndexView")) {
                        mdefeated.setVisibility(VISIBLE);
                    }
                    if (guessDetail.getWinTeamId() == hostteam.getId()) {
                        mhostwin.setVisibility(VISIBLE);
                        mguestwin.setVisibility(GONE);
                    }
                    if (guessDetail.getWinTeamId() == guestteam.getId()) {
                        mhostwin.setVisibility(GONE);
                        mguestwin.setVisibility(VISIBLE);
                    }
                }
            } else {
                if (guessDetail.getWinTeamId() == hostteam.getId()) {
                    mhostwin.setVisibility(VISIBLE);
                    mguestwin.setVisibility(GONE);
                }
                if (guessDetail.getWinTeamId() == guestteam.getId()) {
                    mhostwin.setVisibility(GONE);
                    mguestwin.setVisibility(VISIBLE);
                }
            }
        }

        // chooseId tells statueview about the earlier pick: 0 for none, 1 for host, 2 for guest.
        int chooseId = 0;
        if (Selectteamid == hostteam.getId()) {
            chooseId = 1;
            mhostchooseimg.setVisibility(VISIBLE);
            mguestchooseimg.setVisibility(GONE);
            // These three lines leave the submit button disabled and hidden, since a pick already
            // exists.
            mrefuel.setVisibility(VISIBLE);
            mrefuel.setEnabled(false);
            mrefuel.setVisibility(GONE);
        }
        if (Selectteamid == guestteam.getId()) {
            chooseId = 2;
            mhostchooseimg.setVisibility(GONE);
            mguestchooseimg.setVisibility(VISIBLE);
            mrefuel.setVisibility(VISIBLE);
            mrefuel.setEnabled(false);
            mrefuel.setVisibility(GONE);
        }
        statueview(guessDetail.getStatus(), chooseId);
        // The begin time is in seconds and is scaled to milliseconds, so 1500 becomes 1500000. The
        // long literal keeps the multiplication from overflowing int.
        String beginTime = FormatUtil.dateFormat6(guessDetail.getBettingBeginTime() * 1000L);
        mbegaintime.setText(beginTime);
    }

    private TeamBeanV120 hostteam;
    private TeamBeanV120 guestteam;
    private GuessDetail guessDetail;

    private boolean isWin = false;

    /**
     * Hides each badge, marker and status block so a reused card shows nothing from its previous
     * guess.
     */
    private void initVisibility() {
        isSelectTeam = false;
        mwin.setVisibility(GONE);
        mdefeated.setVisibility(GONE);
        mhostdelimg.setVisibility(GONE);
        mguestdelimg.setVisibility(GONE);
        mhostwin.setVisibility(GONE);
        mguestwin.setVisibility(GONE);
        mrefuel.setVisibility(GONE);
        mhostchooseimg.setVisibility(GONE);
        mguestchooseimg.setVisibility(GONE);
        mRefueling.setVisibility(GONE);
        mend.setVisibility(GONE);
        marranged.setVisibility(GONE);
        // At status 1 the submit button starts visible but disabled. A logo click enables it.
        if (status == 1) {
            mrefuel.setVisibility(VISIBLE);
            mrefuel.setEnabled(false);
        } else {
            mrefuel.setVisibility(GONE);
        }
    }

    /**
     * Values outside 0 to 3 change nothing, so when called from setdate all three status blocks
     * stay hidden.
     */
    public void statueview(int statue, int selectTeam) {
        switch (statue) {
            case 0://未开始
                mRefueling.setVisibility(VISIBLE);
                mend.setVisibility(GONE);
                marranged.setVisibility(GONE);
                mrefuel.setVisibility(GONE);
                break;
            case 1:
                // The detail icons appear only at status 1, and only for teams whose
                // isContainDetail flag is nonzero.
                if (hostteam.getIsContainDetail() != 0) {
                    mhostdelimg.setVisibility(VISIBLE);
                }
                if (guestteam.getIsContainDetail() != 0) {
                    mguestdelimg.setVisibility(VISIBLE);
                }
                //投注中
                mRefueling.setVisibility(VISIBLE);
                mend.setVisibility(GONE);
                marranged.setVisibility(GONE);
                // The submit button is re-shown only when no earlier pick exists.
                if (selectTeam == 0) {
                    mrefuel.setVisibility(VISIBLE);
                }
                break;
            case 2://未开奖
                mRefueling.setVisibility(GONE);
                mend.setVisibility(GONE);
                marranged.setVisibility(VISIBLE);
                mrefuel.setVisibility(GONE);
                break;
            case 3://开奖
                mRefueling.setVisibility(GONE);
                mend.setVisibility(VISIBLE);
                marranged.setVisibility(GONE);
                mrefuel.setVisibility(GONE);
                break;
        }
    }

    /**
     * With no team picked, only a tip is shown. Otherwise the request goes out from the confirm
     * callback, after the user agrees.
     */
    private void subviceguess() {
        if (Selectteamid == 0) {
            TipDialog.showDialog(mContext, "提示", "请先选择一个队伍", "确定");
        } else {
            TipDialog.showDialog(mContext, "提示", "是否确认选择支持当前选手或队伍?\n提交后无法进行更改！", "确定", "", new TipDialog.clickConfirmCallBack() {
                @Override
                public void clickConfirm() {
                    try {
                        // Sends the GuessId and Selectteamid stored by the last logo click.
                        Observable<ResultInfo<MainPageV120Response>> resultInfoObservable =
                                HttpUtil.guessChooseTeam(GuessId, Selectteamid);
                        // Only onNext changes state. An error shows a tip, and the pick stays
                        // editable.
                        resultInfoObservable.subscribe(new GuessChooseObserver());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * On success it hides and disables submit and sets isSelectTeam, which blocks further logo
     * picks until setdate resets it.
     */
    private class GuessChooseObserver extends DefaultObserver<ResultInfo<MainPageV120Response>> {

        @Override
        public void onNext(ResultInfo<MainPageV120Response> mainPageV120ResponseResultInfo) {
            TipDialog.showDialog(mContext, "提示", "竞猜成功，请等待结果公布！", "确定");
            mrefuel.setEnabled(false);
            mrefuel.setVisibility(GONE);
            isSelectTeam = true;
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            TipDialog.showDialog(mContext, "提示", "竞猜提交失败，请稍后重试", "确定");
        }
    }


    /**
     * The detail icons open the team page without requiring login. Any other click from a
     * logged-out user opens the login screen instead.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == mhostdelimg.getId()) {
            IntentUtil.toWebActivity(getContext(), HttpUtil.getGuessTeamDetailUrl(hostteam.getId()), "", "选手信息");
        } else if (i == mguestdelimg.getId()) {
            IntentUtil.toWebActivity(getContext(), HttpUtil.getGuessTeamDetailUrl(guestteam.getId()), "", "选手信息");
        } else if (!LoginManager.getInstance().isLogin()) {
            IntentUtil.toLoginActivity(mContext);
        } else {
            if (i == mhostimg.getId()) {
                // Refused once status is 2 or 3 or a team is locked. Otherwise the pick changes
                // only local state and enables submit, and nothing is sent yet.
                if (status == 2 || status == 3 || isSelectTeam) {
                    return;
                }
                GuessId = guessDetail.getGuessId();
                Selectteamid = guessDetail.getHostTeam().getId();
                mhostchooseimg.setVisibility(VISIBLE);
                mguestchooseimg.setVisibility(GONE);
                mrefuel.setEnabled(true);
            }

            if (i == mguestimg.getId()) {
                if (status == 2 || status == 3 || isSelectTeam) {
                    return;
                }
                GuessId = guessDetail.getGuessId();
                Selectteamid = guessDetail.getGuestTeam().getId();
                mhostchooseimg.setVisibility(GONE);
                mguestchooseimg.setVisibility(VISIBLE);
                mrefuel.setEnabled(true);
            }
            if (i == mrefuel.getId()) {
                // Submit checks status only. isSelectTeam is not consulted here.
                if (status == 2 || status == 3) {
                    return;
                }
                subviceguess();
            }
        }
    }

}
