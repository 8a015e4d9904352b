package com.evririo.pptdj.team;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evririo.pptdj.AppTestSupport;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.function.main.MainActivity;
import com.evririo.pptdj.function.team.create.TeamCreateView;
import com.evririo.pptdj.function.team.info.edit.TeamInfoEditView;
import com.evririo.pptdj.function.team.mine.TeamMineView;
import com.evririo.pptdj.function.team.search.TeamSearchView;
import com.evririo.pptdj.function.team.search.user.UserSearchView;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.ui.CustomBottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.evririo.pptdj.AppTestSupport.waitFor;
import static com.evririo.pptdj.team.TeamJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The rules the team jobs rest on: name length, empty and bad searches, a full team (the leader-only menu: TeamJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class TeamRulesTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TeamJobsTest.startBackend();
        main = AppTestSupport.launch();
    }

    @After
    public void tearDown() {
        closeAll();
        AppTestSupport.backend.stop();
    }

    /** A team name must have 2 to 10 characters, when creating and when editing (the typed name). */
    @Test
    public void nameLength() throws Exception {
        signIn(LEADER);
        IntentUtil.toTeamCreateActivity(main);
        TeamCreateView create = next(main);
        assertEquals("请输入战队名称", toastFor(create, R.id.tv_team_create, ""));
        assertEquals("战队名称限制2-10个字符，请重新输入", toastFor(create, R.id.tv_team_create, "雷"));
        assertEquals("战队名称限制2-10个字符，请重新输入", toastFor(create, R.id.tv_team_create, "雷霆雷霆雷霆雷霆雷霆雷"));
        assertTrue(teamsOfMine().isEmpty());
        IntentUtil.toTeamInfoEditActivity(main, createTeam("雷霆"));
        TeamInfoEditView edit = next(main);
        assertEquals("请输入战队名称", toastFor(edit, R.id.tv_team_modify, ""));
        assertEquals("战队名称限制2-10个字符，请重新输入", toastFor(edit, R.id.tv_team_modify, "风"));
        assertEquals("雷霆", teamsOfMine().get(0).TeamName);
    }

    /** Empty lists and searches: my teams' empty view reloads on a tap; searches need a number and say when nothing is found. */
    @Test
    public void emptyStatesAndSearches() throws Exception {
        signIn(LEADER);
        TeamMineView mine = openMyTeams(main);
        TextView noTeams = (TextView) shown(mine.getList(), R.id.tv_nodata);
        assertEquals(mine.getString(R.string.mine_team_nodata), noTeams.getText().toString());
        TeamInfo team = createTeam("雷霆");
        ((View) noTeams.getParent()).performClick();
        waitFor(() -> mine.getList().getAdapter().getCount() == 1);

        mine.findViewById(R.id.team_opt).performClick();
        CustomBottomSheetDialog.sBottomSheetDialog.findViewById(R.id.item_1).performClick();
        TeamSearchView teams = next(mine);
        assertSearches(teams, "请搜索您想要查找的战队", "请输入战队编号", "未找到该战队");

        IntentUtil.toUserSearchActivity(main, team);
        UserSearchView users = next(main);
        assertSearches(users, "请搜索您想要查找的用户", "请输入用户EG号", "未找到该用户");
    }

    /** A full team (12 of 12): an outsider sees 已满员 and can't apply, a member sees 已加入, an invitation is refused. */
    @Test
    public void fullTeam() throws Exception {
        TeamInfo team = team("雷霆", 10);
        IntentUtil.toUserSearchActivity(main, team);
        UserSearchView users = next(main);
        search(users, "1010011");
        waitFor(() -> texts(searchRow(users)).contains("队员11\nID: 1010011\n邀请"));
        searchRow(users).findViewById(R.id.team_search_item_join_btn).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals("已发送邀请", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(searchRow(users)).contains("ID: 1010011\n邀请"));

        IntentUtil.toTeamSearchActivity(main);
        TeamSearchView asLeader = next(main);
        search(asLeader, String.valueOf(team.TeamNumber));
        waitFor(() -> texts(searchRow(asLeader)).contains("12/12\n已加入"));

        signIn("13900000011");
        IntentUtil.toTeamSearchActivity(main);
        TeamSearchView asOutsider = next(main);
        search(asOutsider, String.valueOf(team.TeamNumber));
        waitFor(() -> texts(searchRow(asOutsider)).contains("12/12\n已满员"));
        assertFalse(searchRow(asOutsider).findViewById(R.id.team_search_item_join_btn).isEnabled());
    }

    /** The view with the id that is shown under root, or null. */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the name, taps the button and returns the toast it showed. */
    private static String toastFor(Activity screen, int button, String name) {
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.et_team_name)).setText(name);
        screen.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The prompt before a search; empty text: a toast; a non-number: no request, no wait dialog left, not found; an unknown number: not found. */
    private static void assertSearches(Activity screen, String prompt, String empty, String notFound) throws Exception {
        TextView text = (TextView) shown(screen.findViewById(R.id.v_team_search_result), R.id.tv_nodata);
        assertEquals(prompt, text.getText().toString());
        search(screen, "");
        assertEquals(empty, ShadowToast.getTextOfLatestToast());
        search(screen, "abc");
        Dialog wait = ShadowDialog.getLatestDialog();
        assertFalse(wait != null && wait.isShowing());
        assertEquals(notFound, text.getText().toString());
        search(screen, "999");
        waitFor(() -> notFound.equals(text.getText().toString()) && !ShadowDialog.getLatestDialog().isShowing());
    }
}
