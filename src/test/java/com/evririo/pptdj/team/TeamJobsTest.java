package com.evririo.pptdj.team;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evririo.pptdj.AppTestSupport;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MyTeamListResultInfo;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.function.main.MainActivity;
import com.evririo.pptdj.function.team.create.TeamCreateView;
import com.evririo.pptdj.function.team.info.TeamInfoView;
import com.evririo.pptdj.function.team.info.edit.KickOutMemberView;
import com.evririo.pptdj.function.team.info.edit.TeamInfoEditView;
import com.evririo.pptdj.function.team.mine.TeamMineView;
import com.evririo.pptdj.function.team.search.TeamSearchView;
import com.evririo.pptdj.function.team.search.user.UserSearchView;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.ImageUrlUtil;
import com.evririo.pptdj.widget.ui.CustomBottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static com.evririo.pptdj.AppTestSupport.call;
import static com.evririo.pptdj.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs T1-T5: the team screens, reached from the profile drawer's "my teams", against the backend
 * replacement. The helpers here serve TeamRulesTest and the match tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {

    static final String LEADER = "13800000001", MEMBER = "13800000002", PW = "123456";
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        startBackend();
    }

    @After
    public void tearDown() {
        closeAll();
        AppTestSupport.backend.stop();
    }

    /** T1: 16 teams list 15, then the 16th on scrolling. */
    @Test
    public void myTeams() throws Exception {
        MainActivity main = AppTestSupport.launch();
        signIn(LEADER);
        for (int i = 1; i <= 16; i++) {
            createTeam("战队" + i);
        }
        TeamMineView mine = openMyTeams(main);
        waitFor(() -> mine.getList().getAdapter().getCount() == 15);
        mine.findViewById(R.id.recycler_view_list).scrollBy(0, 5000);
        waitFor(() -> mine.getList().getAdapter().getCount() == 16);
    }

    /** T2: a named team with a picked logo: created, the logo PUT to KS3's replacement and set, shown from ResourcesUrl. */
    @Test
    public void createTeam() throws Exception {
        MainActivity main = AppTestSupport.launch();
        signIn(LEADER);
        TeamMineView mine = openMyTeams(main);
        mine.findViewById(R.id.team_opt).performClick();
        CustomBottomSheetDialog.sBottomSheetDialog.findViewById(R.id.item_2).performClick();
        TeamCreateView create = next(mine);
        pickLogo(create);
        ((EditText) create.findViewById(R.id.et_team_name)).setText("雷霆");
        create.findViewById(R.id.tv_team_create).performClick();
        waitFor(create::isFinishing);
        waitFor(() -> mine.getList().getAdapter().getCount() == 1);
        TeamInfo team = (TeamInfo) mine.getList().getAdapter().getData().get(0);
        assertEquals("雷霆", team.TeamName);
        assertTrue(team.TeamLogo, team.TeamLogo.startsWith("/Team" + team.TeamId + "/teamLogo"));
        try (InputStream in = new URL(ImageUrlUtil.getTeamImageUrl(team.TeamLogo)).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    /** T3: a member sees all 12 members over two pages and the team's count, then quits. */
    @Test
    public void teamInfoAndQuit() throws Exception {
        MainActivity main = AppTestSupport.launch();
        team("雷霆", 10);
        signIn(MEMBER);
        TeamMineView mine = openMyTeams(main);
        TeamInfoView info = openTeam(mine);
        waitFor(() -> info.getList().getAdapter().getCount() == 10);
        assertEquals("当前战队12人", ((TextView) info.findViewById(R.id.tv_team_people)).getText().toString());
        info.findViewById(R.id.recycler_view_list).scrollBy(0, 5000);
        waitFor(() -> info.getList().getAdapter().getCount() == 12);
        assertEquals("退出战队", rightText(info).getText().toString());
        rightText(info).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(info::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> mine.getList().getAdapter().getCount() == 0);
    }

    /** T4: the leader's menu: invite a player, remove a member, rename the team with a new logo, disband it. */
    @Test
    public void leaderMenu() throws Exception {
        MainActivity main = AppTestSupport.launch();
        team("雷霆", 0);
        TeamMineView mine = openMyTeams(main);
        TeamInfoView info = openTeam(mine);
        waitFor(() -> info.getList().getAdapter().getCount() == 2);
        assertEquals("管理", rightText(info).getText().toString());
        // invite: search the player's number, tap 邀请
        menu(info, R.id.btn_invite);
        UserSearchView search = next(info);
        search(search, "1010001");
        assertTrue(texts(searchRow(search)), texts(searchRow(search)).contains("队员1\nID: 1010001\n邀请"));
        searchRow(search).findViewById(R.id.team_search_item_join_btn).performClick();
        waitFor(() -> texts(searchRow(search)).contains("已邀请"));
        assertEquals("已发送邀请", ShadowToast.getTextOfLatestToast());
        // manage members: remove 13800000002
        menu(info, R.id.btn_manager);
        KickOutMemberView kick = next(info);
        ViewGroup members = kick.findViewById(R.id.recycler_view);
        waitFor(() -> members.getChildCount() == 2);
        assertTrue(texts(members).contains("小红"));
        members.getChildAt(1).findViewById(R.id.tv_kick_out).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> members.getChildCount() == 1);
        kick.finish();
        shadowOf(info).receiveResult(new Intent(info, KickOutMemberView.class), Activity.RESULT_CANCELED, null);
        waitFor(() -> "当前战队1人".equals(((TextView) info.findViewById(R.id.tv_team_people)).getText().toString()));
        assertEquals(1, info.getList().getAdapter().getCount());
        // edit: a new name and logo
        menu(info, R.id.btn_edit_team_info);
        TeamInfoEditView edit = next(info);
        pickLogo(edit);
        ((EditText) edit.findViewById(R.id.et_team_name)).setText("风暴");
        edit.findViewById(R.id.tv_team_modify).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        TeamInfo team = teamsOfMine().get(0);
        assertEquals("风暴", team.TeamName);
        assertTrue(team.TeamLogo, team.TeamLogo.startsWith("/Team" + team.TeamId + "/teamLogo"));
        edit.finish();
        // disband
        menu(info, R.id.btn_delete_team);
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(info::isFinishing);
        assertEquals("解散成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> mine.getList().getAdapter().getCount() == 0);
    }

    /** T5: a player finds a team by its number and applies; the backend keeps the application. */
    @Test
    public void searchAndApply() throws Exception {
        MainActivity main = AppTestSupport.launch();
        signIn(LEADER);
        TeamInfo team = createTeam("雷霆");
        signIn(MEMBER);
        TeamMineView mine = openMyTeams(main);
        mine.findViewById(R.id.team_opt).performClick();
        CustomBottomSheetDialog.sBottomSheetDialog.findViewById(R.id.item_1).performClick();
        TeamSearchView search = next(mine);
        search(search, String.valueOf(team.TeamNumber));
        assertTrue(texts(searchRow(search)), texts(searchRow(search)).contains("雷霆\n队长：\n小明\n1/12\n申请加入"));
        searchRow(search).findViewById(R.id.team_search_item_join_btn).performClick();
        waitFor(() -> texts(searchRow(search)).contains("已申请"));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        TeamInfo found = ((MyTeamListResultInfo) call(HttpUtil.teamList(1, "", team.TeamNumber))).ReturnList.get(0);
        assertEquals(2, found.IsJoin);
    }

    // ---- helpers

    /** A backend whose data adds 11 players first (139000000xx, 队员1.., user numbers 1010001..) and lets a team have 12 members. */
    static void startBackend() throws Exception {
        StringBuilder users = new StringBuilder("\"Users\": [");
        for (int i = 1; i <= 11; i++) {
            users.append(String.format("{\"MobileNumber\": \"139000000%02d\", \"Password\": \"123456\", \"NickName\": \"队员%d\"},", i, i));
        }
        String data = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.replace("\"TeamMaxMemberCount\": 10", "\"TeamMaxMemberCount\": 12")
                .replace("\"Users\": [", users).getBytes(StandardCharsets.UTF_8));
        System.setProperty("pptdj.backend.data", file.getPath());
        AppTestSupport.startBackend();
        System.clearProperty("pptdj.backend.data");
    }

    /**
     * 13800000001 creates the team; 13800000002 and the first `players` players apply and are let in, so
     * the leader is signed in at the end. The first requests of a fresh backend, so their ids are 1, 2...
     */
    public static TeamInfo team(String name, int players) throws Exception {
        signIn(LEADER);
        TeamInfo team = createTeam(name);
        for (int i = 0; i <= players; i++) {
            signIn(i == 0 ? MEMBER : String.format("139000000%02d", i));
            call(HttpUtil.applyJoinTeam(team.TeamId, ""));
        }
        signIn(LEADER);
        for (int id = 1; id <= players + 1; id++) {
            call(HttpUtil.replyApplyJoinTeam(id, 1));
        }
        return team;
    }

    /**
     * Starts the activity the given one asked the system for, as AppTestSupport.next does, and keeps it
     * for closeAll.
     */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        return screen.get();
    }

    /** Destroys the screens a test opened, so that none stays on the event bus for the next test. */
    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Signs in by phone (password 123456) in place of whoever was signed in, in this test or an earlier one. */
    static void signIn(String phone) throws Exception {
        AppTestSupport.signIn(phone, PW);
    }

    static TeamInfo createTeam(String name) throws Exception {
        return (TeamInfo) call(HttpUtil.createTeam(name, "", 0));
    }

    static List<TeamInfo> teamsOfMine() throws Exception {
        return ((MyTeamListResultInfo) call(HttpUtil.myTeamList(1, 15))).ReturnList;
    }

    /** The drawer's 我的战队. */
    static TeamMineView openMyTeams(MainActivity main) throws Exception {
        main.findViewById(R.id.mine_team).performClick();
        TeamMineView mine = next(main);
        waitFor(() -> !mine.getList().getRefreshLayout().isRefreshing());
        return mine;
    }

    /** Taps the first team of the list. */
    static TeamInfoView openTeam(TeamMineView mine) throws Exception {
        waitFor(() -> mine.getList().getAdapter().getCount() > 0);
        ((ViewGroup) mine.findViewById(R.id.recycler_view_list)).getChildAt(0).performClick();
        return next(mine);
    }

    static TextView rightText(Activity screen) {
        return screen.findViewById(R.id.titleRightText);
    }

    /** 管理, then the given item of the leader's sheet. */
    static void menu(TeamInfoView info, int item) {
        rightText(info).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
    }

    /** Presses a button of the latest alert dialog. */
    static void press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
    }

    /** Types into the search box and presses Enter. */
    static void search(Activity screen, String text) {
        EditText box = screen.findViewById(R.id.et_team_search);
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The first row of a search screen's results, once it has one. */
    static View searchRow(Activity screen) throws Exception {
        ViewGroup list = screen.findViewById(R.id.recycler_view_list);
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /** Taps the logo, 从相册选择 in the popup, and answers the gallery's pick with a picture the test wrote. */
    static void pickLogo(Activity screen) throws Exception {
        screen.findViewById(R.id.iv_team_logo).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pick_photo).performClick();
        File png = new File(screen.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** The texts of the visible text views under the view, one per line. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                sb.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    sb.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }
}
