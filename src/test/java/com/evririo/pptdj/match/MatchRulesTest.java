/*
 * Robolectric tests that walk the match detail and apply screens against a backend started for
 * each test and check where the apply path refuses. The shared helpers open, text, frame and
 * pickMembers come from MatchJobsTest. applyFromTaps taps apply on a loaded detail page and
 * returns the apply screen once its content shows. One test goes from signed out to a
 * single-player entry and on to a team match without a team. The other builds a two-member team
 * and opens the team chooser with different arguments to test the member limits.
 */
package com.evririo.pptdj.match;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.evririo.pptdj.AppTestSupport;
import com.evririo.pptdj.R;
import com.evririo.pptdj.function.login.LoginActivity;
import com.evririo.pptdj.function.match.ChooseTeamActivity;
import com.evririo.pptdj.function.match.MatchApplyActivity;
import com.evririo.pptdj.function.match.MatchDetailActivity;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.IntentUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.evririo.pptdj.AppTestSupport.call;
import static com.evririo.pptdj.AppTestSupport.fetch;
import static com.evririo.pptdj.match.MatchJobsTest.frame;
import static com.evririo.pptdj.match.MatchJobsTest.open;
import static com.evririo.pptdj.match.MatchJobsTest.pickMembers;
import static com.evririo.pptdj.match.MatchJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the apply path rests on: sign-in, address and team, and the members a team may enter. */
@RunWith(RobolectricTestRunner.class)
public class MatchRulesTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts with its own backend, so entries made in one test are not seen in
        // another.
        AppTestSupport.startBackend();
        AppTestSupport.initApp();
    }

    @After
    public void tearDown() {
        AppTestSupport.backend.stop();
    }

    @Test
    public void applyNeedsSignInAddressAndTeam() throws Exception {
        // signed out, the apply button leads to login
        MatchDetailActivity detail = open(1).get();
        AppTestSupport.waitFor(() -> text(detail, R.id.event_detail_title).equals("周末个人挑战赛"));
        detail.findViewById(R.id.tv_i_want_to_apply).performClick();
        // getNextStartedActivity takes the intent off the queue, so later checks on this screen
        // start from an empty queue.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // with two addresses none is taken for the user: submit asks for one, the picked one is entered
        AppTestSupport.signIn("13800000001", "123456");
        MatchApplyActivity apply = applyFrom(detail);
        apply.findViewById(R.id.tv_submit).performClick();
        // The toast is awaited rather than read at once; a null started activity afterwards shows
        // that submit did not leave the screen.
        AppTestSupport.waitFor(() -> "请先选择报名地址!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(apply).getNextStartedActivity());
        apply.findViewById(R.id.tv_game_address).performClick();
        PopupWindow popup = shadowOf(apply.getApplication()).getLatestPopupWindow();
        // Lets a frame pass so the popup's list lays out its rows and getChildAt(1), the second
        // address, exists.
        frame();
        ((RecyclerView) popup.getContentView().findViewById(R.id.select)).getChildAt(1).performClick();
        assertEquals("上海市浦东新区世纪大道2号", text(apply, R.id.tv_game_address));
        assertFalse(popup.isShowing());
        apply.findViewById(R.id.tv_submit).performClick();
        // peekNextStartedActivity waits without taking the intent, which the next line then takes
        // and opens as a page.
        AppTestSupport.waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        String page = fetch(shadowOf(apply).getNextStartedActivity().getStringExtra("loadUrl"));
        // The page is given as the message, so a failure prints what the backend answered; 12 is
        // the id of the address picked in the popup.
        assertTrue(page, page.contains("报名成功") && page.contains("\"AddressId\":12"));
        // entered once, the button reads 已报名 and takes no tap
        MatchDetailActivity again = open(1).get();
        // The button text comes with the detail reply, so it is awaited on the newly opened page.
        AppTestSupport.waitFor(() -> text(again, R.id.tv_i_want_to_apply).equals("已报名"));
        assertFalse(again.findViewById(R.id.tv_i_want_to_apply).isClickable());

        // a team match: refused without a team led, and a team must be chosen before submitting
        MatchDetailActivity team = open(2).get();
        AppTestSupport.waitFor(() -> text(team, R.id.event_detail_title).equals("高校战队联赛"));
        team.findViewById(R.id.tv_i_want_to_apply).performClick();
        // The refusal shows a dialog; the wait is for it to close, and a null started activity
        // shows the user stayed on the detail page.
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(team).getNextStartedActivity());
        // With a team now created by the signed-in user, the same tap leads to the apply screen.
        call(HttpUtil.createTeam("雷霆队", "", 0));
        MatchApplyActivity teamApply = applyFrom(team);
        teamApply.findViewById(R.id.tv_submit).performClick();
        // Unlike the address prompt, this toast is checked at once after the tap.
        assertEquals("请先选择战队", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(teamApply).getNextStartedActivity());
    }

    @Test
    public void membersWithinLimitsAndNotEntered() throws Exception {
        // Signs in the leader and gives {team id, leader id, member id}.
        long[] team = MatchJobsTest.team();
        MatchDetailActivity detail = open(2).get();
        AppTestSupport.waitFor(() -> text(detail, R.id.event_detail_title).equals("高校战队联赛"));
        MatchApplyActivity apply = applyFrom(detail);

        // 2 to 5 members: one is too few
        apply.findViewById(R.id.ll_teaminfo_root).performClick();
        ChooseTeamActivity twoToFive = AppTestSupport.next(apply);
        pickMembers(twoToFive, 1);
        // With only one member picked, the confirm menu is refused and the chooser stays open.
        twoToFive.findViewById(R.id.tv_right_menu).performClick();
        assertEquals("人数不够,需要增加参赛人数", ShadowToast.getTextOfLatestToast());
        assertFalse(twoToFive.isFinishing());

        // exactly one member: a second pick is refused
        IntentUtil.toChooseTeamActivity(apply, 1, 1, 2);
        ChooseTeamActivity one = AppTestSupport.next(apply);
        // Two taps are made; the second is refused, so the count stays at 1.
        pickMembers(one, 2);
        assertEquals("已达到参数队员数量要求，无法选择", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(one, R.id.tv_choose_num_des));
        assertEquals("1", text(one, R.id.tv_choose_num_need));

        // members already entered in the match cannot be picked
        assertTrue(fetch(HttpUtil.getMatchApplyUrl(2, team[0], Arrays.asList(team[1], team[2]), 21)).contains("报名成功"));
        IntentUtil.toChooseTeamActivity(apply, 2, 5, 2);
        ChooseTeamActivity entered = AppTestSupport.next(apply);
        pickMembers(entered, 1);
        assertEquals("已参加本场赛事，无法选择", ShadowToast.getTextOfLatestToast());
        // The refused pick leaves the count at 0.
        assertEquals("0", text(entered, R.id.tv_choose_num_des));
    }

    /** Taps apply on a loaded detail page and opens the confirmation it asks for. */
    private static MatchApplyActivity applyFrom(MatchDetailActivity detail) throws Exception {
        detail.findViewById(R.id.tv_i_want_to_apply).performClick();
        AppTestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        MatchApplyActivity apply = AppTestSupport.next(detail);
        // The content layout turning visible marks that the apply screen has its match data.
        AppTestSupport.waitFor(() -> apply.findViewById(R.id.ll_content).getVisibility() == android.view.View.VISIBLE);
        return apply;
    }
}
