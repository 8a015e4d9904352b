package com.evririo.pptdj.match;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evririo.pptdj.AppTestSupport;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MatchInfo;
import com.evririo.pptdj.bean.response.MatchResultListV140.TeamListBeanV140;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.function.main.MainActivity;
import com.evririo.pptdj.function.match.AgainstInfoDialog;
import com.evririo.pptdj.function.match.ChooseTeamActivity;
import com.evririo.pptdj.function.match.MatchAddressActivity;
import com.evririo.pptdj.function.match.MatchApplyActivity;
import com.evririo.pptdj.function.match.MatchApplyUserActivity;
import com.evririo.pptdj.function.match.MatchDetailActivity;
import com.evririo.pptdj.function.match.MatchIntroductionActivity;
import com.evririo.pptdj.function.match.SubMatchDetailActivity;
import com.evririo.pptdj.team.TeamJobsTest;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.ui.adapter.MainMatchAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.Observable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The match jobs M1-M5, each from the app's own entry point against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.backend.stop();
    }

    /** M1: list with its ad row and paging, the status filter menu, taps, and reloads on login/logout. */
    @Test
    public void matchListTab() throws Exception {
        MainActivity main = AppTestSupport.launch();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(2).select();
        AppTestSupport.waitFor(() -> main.findViewById(R.id.match_fragment_rl_root) != null
                && find(main.findViewById(R.id.match_fragment_rl_root), RecyclerView.class) != null
                && find(main.findViewById(R.id.match_fragment_rl_root), RecyclerView.class).getAdapter() != null);
        RecyclerView list = find(main.findViewById(R.id.match_fragment_rl_root), RecyclerView.class);
        MainMatchAdapter adapter = (MainMatchAdapter) list.getAdapter();
        // page 1 (10 matches) under the ad row fed from /Gg; the ad opens the match its link names
        AppTestSupport.waitFor(() -> adapter.getData().size() == 10 && adapter.getGuangGaoInfos().size() == 2);
        frame();
        find(list.findViewHolderForAdapterPosition(0).itemView, ViewPager.class).getChildAt(0).performClick();
        assertEquals(1L, startedMatch(main));
        // scrolling to the end loads page 2
        list.scrollBy(0, 100000);
        AppTestSupport.waitFor(() -> adapter.getData().size() == 11);

        // the filter: 进行中 reloads the list with the matches in progress only
        main.findViewById(R.id.tv_match_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_going_on_match).performClick();
        AppTestSupport.waitFor(() -> adapter.getData().size() == 1);
        assertEquals("夜猫子积分赛", ((MatchInfo) adapter.getData().get(0)).Name);
        frame();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(5L, startedMatch(main));

        // login and logout reload the list
        List<?> shown = adapter.getData();
        AppTestSupport.signIn("13800000001", "123456");
        AppTestSupport.waitFor(() -> adapter.getData() != shown);
        List<?> afterLogin = adapter.getData();
        LoginManager.getInstance().loginOut(Robolectric.setupActivity(Activity.class));
        AppTestSupport.waitFor(() -> adapter.getData() != afterLogin);
        assertEquals(1, adapter.getData().size());
    }

    /** M2: detail and results pages, the activity page, a sub-match forwarded, a new intent for another match. */
    @Test
    public void matchDetail() throws Exception {
        AppTestSupport.initApp();
        ActivityController<MatchDetailActivity> controller = open(6);
        MatchDetailActivity detail = controller.get();
        AppTestSupport.waitFor(() -> text(detail, R.id.event_detail_title).equals("秋季战队杯"));
        detail.findViewById(R.id.tv_title_result).performClick();
        frame();
        ListView results = detail.findViewById(R.id.lv_resultlist);
        AppTestSupport.waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 3);
        assertEquals("闪电队", ((TeamListBeanV140) results.getAdapter().getItem(0)).getTeamName());

        MatchDetailActivity activity = open(4).get();
        AppTestSupport.waitFor(() -> text(activity, R.id.tv_title_detail).equals("活动详情"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_title_result).getVisibility());

        MatchDetailActivity single = open(31).get();
        AppTestSupport.waitFor(single::isFinishing);
        Intent sub = shadowOf(single).getNextStartedActivity();
        assertEquals(SubMatchDetailActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals(31L, sub.getExtras().getLong("matchId"));

        // singleTop hands a second match to the showing screen, which restarts for it
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP,
                detail.getPackageManager().getActivityInfo(detail.getComponentName(), 0).launchMode);
        IntentUtil.toMatchDetailActivity(detail, 1);
        controller.newIntent(shadowOf(detail).getNextStartedActivity());
        assertTrue(detail.isFinishing());
        assertEquals(1L, startedMatch(detail));
    }

    /** M3: a sub-match in progress; a swipe up at the bottom of its page opens the bracket web page. */
    @Test
    public void subMatchBracket() throws Exception {
        AppTestSupport.initApp();
        MatchDetailActivity forward = open(32).get();
        SubMatchDetailActivity sub = AppTestSupport.next(forward);
        AppTestSupport.waitFor(() -> text(sub, R.id.tv_game_big_title).equals("城市争霸大赛·南京站"));
        View swipe = sub.findViewById(R.id.view_show_againstinfo);
        assertEquals(View.VISIBLE, swipe.getVisibility());
        frame();
        ScrollView page = sub.findViewById(R.id.pzv);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        frame();
        // a sideways swipe opens nothing; each gesture starts afresh, so the upward one then does
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 50, 300}, {MotionEvent.ACTION_MOVE, 150, 300}, {MotionEvent.ACTION_UP, 150, 100},
                {MotionEvent.ACTION_DOWN, 50, 300}, {MotionEvent.ACTION_MOVE, 50, 200}, {MotionEvent.ACTION_UP, 50, 100}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], e[2], 0));
            assertEquals(e[0] == MotionEvent.ACTION_UP && e[1] == 50, ShadowDialog.getLatestDialog() instanceof AgainstInfoDialog);
        }
        Dialog bracket = ShadowDialog.getLatestDialog();
        assertTrue(bracket instanceof AgainstInfoDialog && bracket.isShowing());
        String url = shadowOf((WebView) bracket.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(AppTestSupport.fetch(url).contains("\"MatchId\":32"));
    }

    /** M4: apply for the team match: confirmation, team and members from two pages of teams, submit, the apply page enters the team. */
    @Test
    public void applyWithTeam() throws Exception {
        AppTestSupport.initApp();
        long[] team = team();
        // 99 more teams of the two, so that the teams to choose from come in two pages of 99
        List<Observable<?>> calls = new ArrayList<>();
        for (int i = 1; i <= 99; i++) calls.add(HttpUtil.createTeam("战队" + i, "", 0));
        AppTestSupport.call(Observable.merge(calls).lastElement().toObservable());
        AppTestSupport.signIn("13800000002", "123456");
        calls.clear();
        for (long id = team[0] + 1; id <= team[0] + 99; id++) calls.add(HttpUtil.applyJoinTeam(id, ""));
        AppTestSupport.call(Observable.merge(calls).lastElement().toObservable());
        AppTestSupport.signIn("13800000001", "123456");
        calls.clear();
        for (int id = 2; id <= 100; id++) calls.add(HttpUtil.replyApplyJoinTeam(id, 1));
        AppTestSupport.call(Observable.merge(calls).lastElement().toObservable());
        MatchDetailActivity detail = open(2).get();
        AppTestSupport.waitFor(() -> text(detail, R.id.event_detail_title).equals("高校战队联赛"));
        detail.findViewById(R.id.tv_i_want_to_apply).performClick();
        AppTestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        MatchApplyActivity apply = AppTestSupport.next(detail);
        AppTestSupport.waitFor(() -> apply.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        assertEquals("北京市海淀区中关村大街3号", text(apply, R.id.tv_game_address));

        apply.findViewById(R.id.ll_teaminfo_root).performClick();
        ChooseTeamActivity choose = AppTestSupport.next(apply);
        ExpandableListView teams = pickMembers(choose, 2);
        assertEquals("2", text(choose, R.id.tv_choose_num_des));
        assertEquals("2 - 5", text(choose, R.id.tv_choose_num_need));
        // scrolling to the end loads the second page; the choice made on the first still counts
        teams.setSelection(teams.getCount() - 1);
        frame();
        AppTestSupport.waitFor(() -> teams.getExpandableListAdapter().getGroupCount() == 100);
        choose.findViewById(R.id.tv_right_menu).performClick();
        frame();
        assertTrue(choose.isFinishing());
        assertEquals(((TeamInfo) teams.getExpandableListAdapter().getGroup(0)).TeamName, text(apply, R.id.tv_name));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.team_iv_2).getVisibility());

        apply.findViewById(R.id.tv_submit).performClick();
        AppTestSupport.waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        Intent web = shadowOf(apply).getNextStartedActivity();
        assertEquals("赛事报名", web.getStringExtra("title"));
        String page = AppTestSupport.fetch(web.getStringExtra("loadUrl"));
        assertTrue(page, page.contains("报名成功") && page.contains("\"TeamId\":" + team[0])
                && page.contains("\"SelectMemberList\":[" + team[1] + "," + team[2] + "]"));
    }

    /** M5: applicant list, address list and rules, each from the detail page; signed out, the page offers the sign-up. */
    @Test
    public void applicantsAddressesRules() throws Exception {
        AppTestSupport.initApp();
        AppTestSupport.signIn("13800000001", "123456");
        assertTrue(AppTestSupport.fetch(HttpUtil.getMatchApplyUrl(1, 0, null, 11)).contains("报名成功"));
        ActivityController<MatchDetailActivity> screen = open(1);
        MatchDetailActivity detail = screen.get();
        AppTestSupport.waitFor(() -> text(detail, R.id.tv_game_address).equals("当前赛事共有2个地点"));

        detail.findViewById(R.id.ll_apply_user_num).performClick();
        MatchApplyUserActivity applicants = AppTestSupport.next(detail);
        RecyclerView users = find(applicants.findViewById(R.id.ll_root), RecyclerView.class);
        AppTestSupport.waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1);
        frame();
        assertEquals("小明", ((TextView) users.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        detail.findViewById(R.id.event_attend_address_text).performClick();
        MatchAddressActivity addresses = AppTestSupport.next(detail);
        RecyclerView places = addresses.findViewById(R.id.rv_address_info);
        AppTestSupport.waitFor(() -> places.getAdapter().getItemCount() == 1);
        frame();
        // a row bound again shows its two addresses, not four
        places.getAdapter().notifyDataSetChanged();
        frame();
        ViewGroup lines = places.getChildAt(0).findViewById(R.id.ll_match_address_parent);
        assertEquals(2, lines.getChildCount());
        assertEquals("上海市浦东新区世纪大道2号", ((TextView) lines.getChildAt(1)).getText().toString());

        detail.findViewById(R.id.tv_game_rule).performClick();
        MatchIntroductionActivity rules = AppTestSupport.next(detail);
        RecyclerView items = rules.findViewById(R.id.rv_match_introduction);
        frame();
        assertEquals("单败淘汰，每局BO1，决赛BO3。",
                ((TextView) items.getChildAt(0).findViewById(R.id.tv_introduction_content)).getText().toString());

        // signed out, the page shown again offers the sign-up afresh
        TextView apply = detail.findViewById(R.id.tv_i_want_to_apply);
        assertEquals("已报名", apply.getText().toString());
        LoginManager.getInstance().loginOut(Robolectric.setupActivity(Activity.class));
        AppTestSupport.waitFor(() -> !LoginManager.getInstance().isLogin());
        screen.pause().resume();
        AppTestSupport.waitFor(() -> apply.getText().toString().equals("我要报名"));
        assertTrue(apply.isClickable());
    }

    /**
     * TeamJobsTest's team of the two seeded accounts, the leader (13800000001) signed in; returns
     * {team id, leader id, member id}: the seeded accounts' ids follow each other.
     */
    static long[] team() throws Exception {
        long teamId = TeamJobsTest.team("闪电", 0).TeamId;
        long leaderId = LoginManager.getInstance().getUserInfo().UserId;
        return new long[]{teamId, leaderId, leaderId + 1};
    }

    /** Waits for the teams, opens the first and taps its first n members. */
    static ExpandableListView pickMembers(ChooseTeamActivity choose, int n) throws Exception {
        ExpandableListView teams = choose.findViewById(R.id.exlv_teaminfo);
        AppTestSupport.waitFor(() -> teams.getExpandableListAdapter().getGroupCount() > 0);
        teams.expandGroup(0);
        frame();
        for (int i = 1; i <= n; i++) {
            teams.getChildAt(i).performClick();
        }
        return teams;
    }

    static ActivityController<MatchDetailActivity> open(long matchId) {
        Application app = RuntimeEnvironment.getApplication();
        IntentUtil.toMatchDetailActivity(app, matchId);
        return Robolectric.buildActivity(MatchDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /** The text of a view, "" while the view is not there yet (detail pages come with the reply). */
    static String text(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Lets a frame pass, so that views asked for a layout get it. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static long startedMatch(Activity from) {
        Intent intent = shadowOf(from.getApplication()).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getExtras().getLong("matchId");
    }

    static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), c);
                if (t != null) return t;
            }
        }
        return null;
    }
}
