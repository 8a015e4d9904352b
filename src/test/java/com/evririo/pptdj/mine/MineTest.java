/*
 * These Robolectric tests drive the personal centre of the main screen's drawer and the screens it
 * opens, against a local backend that runs for each test. Each test signs in through
 * AppTestSupport, clicks real views, and takes over any activity a click asks for with next.
 * Results are checked two ways: in the UI (texts, visibility, toasts, started intents) and on the
 * server through profile(), which fetches the user fresh. Work that runs off the main thread is
 * awaited with waitFor rather than asserted at once.
 */
package com.evririo.pptdj.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.constants.FilePathCfg;
import com.evririo.pptdj.function.main.MainActivity;
import com.evririo.pptdj.function.match.MatchDetailActivity;
import com.evririo.pptdj.function.login.LoginActivity;
import com.evririo.pptdj.function.mine.eidt.MineEditPresenter;
import com.evririo.pptdj.function.mine.eidt.MineEditView;
import com.evririo.pptdj.function.mine.game.MineGameView;
import com.evririo.pptdj.function.mine.setting.ModifyPasswordActivity;
import com.evririo.pptdj.function.mine.setting.SetPayPasswordActivity;
import com.evririo.pptdj.function.mine.setting.SettingView;
import com.evririo.pptdj.function.msg.MsgActivity;
import com.evririo.pptdj.function.qrcode.QrCodeActivity2;
import com.evririo.pptdj.function.web.WebToolbarActivity;
import com.evririo.pptdj.jscall.JsCallAndroid;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.init.InitManager;
import com.evririo.pptdj.tools.login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import static com.evririo.pptdj.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre in the main screen's drawer and the screens it opens (jobs P1-P6). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * A and B are two accounts with the shared password PW; the drawer test expects B to carry the
     * nickname 小红 and the profileRules test expects A to carry 小明.
     */
    private static final String A = "13800000001", B = "13800000002", PW = "123456";
    /**
     * A new main screen is launched for each test in setUp, so no view state carries over between
     * tests.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The backend starts before the launch, so the main screen's first requests have a server
        // to reach.
        startBackend();
        main = launch();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** P1: logged out the drawer leads to login; logged in it shows the profile and a dot for a new message. */
    @Test
    public void drawer() throws Exception {
        TextView name = main.findViewById(R.id.user_name);
        assertEquals("点击登录", name.getText().toString());
        // The click only records a start request; getNextStartedActivity pops that intent without
        // running LoginActivity.
        name.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // 小明's team invites 小红, which leaves her a message
        signIn(A, PW);
        TeamInfo team = (TeamInfo) call(HttpUtil.createTeam("雷霆战队", "", 0));
        call(HttpUtil.invitedTeam(profile().UserId + 1, team.TeamId));
        signIn(B, PW);
        // The drawer refreshes after a sign-in without blocking, so the test polls until B's
        // nickname appears.
        waitFor(() -> name.getText().toString().equals("小红"));
        assertEquals("ID：" + profile().UserNumber, ((TextView) main.findViewById(R.id.user_id)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.is_new_msg).getVisibility());
    }

    /** P2: a new nickname, sex and photo; the photo goes up to the file store and the profile keeps its path. */
    @Test
    public void editProfile() throws Exception {
        signIn(A, PW);
        main.findViewById(R.id.user_name).performClick();
        MineEditView edit = next(main);
        ((EditText) edit.findViewById(R.id.user_name)).setText("小明同学");
        edit.findViewById(R.id.user_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_2).performClick();
        edit.findViewById(R.id.mine_user_pic_v).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_take_photo).performClick();
        // The camera intent is taken from the queue, not run; the result below hands back an 8x8
        // bitmap in the "data" extra, the way a camera thumbnail arrives.
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        edit.findViewById(R.id.save).performClick();
        TextView name = main.findViewById(R.id.user_name);
        waitFor(() -> name.getText().toString().equals("小明同学"));
        UserInfo saved = profile();
        assertEquals("小明同学", saved.NickName);
        assertEquals(2, saved.Sex);
        // The stored avatar is a relative path under /User<id>/avatar; getAvatarUrl turns it into
        // a full URL, and a 200 from that URL shows the upload reached the file store.
        assertTrue(saved.AvatarUrl, saved.AvatarUrl.startsWith("/User" + saved.UserId + "/avatar"));
        assertEquals(200, ((HttpURLConnection) new URL(saved.getAvatarUrl()).openConnection()).getResponseCode());
    }

    /** P3: the three tabs load the user's matches; a row opens the match. */
    @Test
    public void myMatches() throws Exception {
        signIn(A, PW);
        // enters match 1 through its enrol page, as the match screens do
        fetch(HttpUtil.getMatchApplyUrl(1, 0, new ArrayList<Long>(), 11));
        main.findViewById(R.id.mine_game).performClick();
        MineGameView games = next(main);
        ViewPager pager = games.findViewById(R.id.vp_mine_game);
        // Page 0 of the pager is the signed-up tab, and its list is the one expected to hold match
        // 1.
        RecyclerView signedUp = pager.getChildAt(0).findViewById(R.id.recycler_view_list);
        waitFor(() -> signedUp.getChildCount() == 1);
        signedUp.getChildAt(0).performClick();
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getLongExtra("matchId", 0));
        // The tab titles sit two container levels inside magic_indicator; index 2 is the third
        // tab, 已结束.
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) games.findViewById(R.id.magic_indicator)).getChildAt(0)).getChildAt(0);
        assertEquals("已结束", ((TextView) titles.getChildAt(2)).getText().toString());
        titles.getChildAt(2).performClick();
        // shown searches the whole pager, because the empty-state text can be in any page's tree.
        waitFor(() -> shown(pager, "暂无赛事"));
    }

    /** P4: the message reminder switch reaches the server; addresses and about open their pages. */
    @Test
    public void settings() throws Exception {
        signIn(A, PW);
        SettingView settings = openSettings();
        CheckBox remind = settings.findViewById(R.id.new_msg_notify);
        // The reminder switch starts checked; one click must turn IsReceiveNotice to 0 on the
        // server.
        assertTrue(remind.isChecked());
        remind.performClick();
        waitFor(() -> profile().IsReceiveNotice == 0);
        settings.findViewById(R.id.receiving_address).performClick();
        // web pops the next start request, so each click has to be checked before the next click,
        // or the intents would be read out of order.
        assertTrue(web(settings).startsWith(InitManager.getInstance().getUserAddressListUrl()));
        settings.findViewById(R.id.aboutUs).performClick();
        assertTrue(web(settings).startsWith(InitManager.getInstance().getAboutUsUrl()));
        settings.findViewById(R.id.item_personal_info).performClick();
        assertEquals(MineEditView.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** P5: a pay password is set, then changed with the old one; a new login password logs out and works at the next login. */
    @Test
    public void passwords() throws Exception {
        signIn(A, PW);
        SettingView settings = openSettings();
        settings.findViewById(R.id.pay_password).performClick();
        SetPayPasswordActivity pay = next(settings);
        // The old-password field is hidden while no pay password exists; after the first set it is
        // needed for the change below.
        assertEquals(View.GONE, pay.findViewById(R.id.old_password_edit).getVisibility());
        ((EditText) pay.findViewById(R.id.new_password_edit)).setText("135790");
        ((EditText) pay.findViewById(R.id.confirm_new_password_edit)).setText("135790");
        pay.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> pay.findViewById(R.id.set_success).getVisibility() == View.VISIBLE);
        assertEquals(1, profile().IsSetPayPassword);
        // With IsSetPayPassword now 1, the same menu item opens the change form, where the old
        // password is filled in.
        settings.findViewById(R.id.pay_password).performClick();
        SetPayPasswordActivity change = next(settings);
        ((EditText) change.findViewById(R.id.old_password_edit)).setText("135790");
        ((EditText) change.findViewById(R.id.new_password_edit)).setText("246802");
        ((EditText) change.findViewById(R.id.confirm_new_password_edit)).setText("246802");
        change.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> change.findViewById(R.id.set_success).getVisibility() == View.VISIBLE);

        settings.findViewById(R.id.modify_login_password).performClick();
        ModifyPasswordActivity modify = next(settings);
        ((EditText) modify.findViewById(R.id.old_password)).setText(PW);
        ((EditText) modify.findViewById(R.id.new_password)).setText("654321");
        ((EditText) modify.findViewById(R.id.confirm_new_password)).setText("654321");
        modify.findViewById(R.id.confirm).performClick();
        // A changed login password signs the user out and closes the screen; both are awaited
        // together because they happen off the click's thread.
        waitFor(() -> !LoginManager.getInstance().isLogin() && modify.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Signing in with the new password shows that the server stored it.
        signIn(A, "654321");
    }

    /** P6: my orders opens its page; messages shows its page with the scan button the page asks for. */
    @Test
    public void ordersAndMessages() throws Exception {
        signIn(A, PW);
        main.findViewById(R.id.mine_my_order).performClick();
        assertTrue(web(main).startsWith(InitManager.getInstance().getMyOrderListUrl()));
        main.findViewById(R.id.my_msg).performClick();
        MsgActivity msg = next(main);
        View scan = msg.findViewById(R.id.tv_right_menu);
        // The scan button stays hidden until the page's script asks for a right header item.
        assertEquals(View.GONE, scan.getVisibility());
        WebView web = msg.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(InitManager.getInstance().getMsgUrl()));
        // the page's script puts a right item in the header, where the app keeps its scan button
        ((JsCallAndroid) shadowOf(web).getJavascriptInterface(JsCallAndroid.JS_CALL))
                .setNavigationBar("{\"title\":\"消息\",\"rightItem\":{\"title\":\"\"}}");
        waitFor(() -> scan.getVisibility() == View.VISIBLE);
        scan.performClick();
        // The click starts the scan screen later, so the test peeks until a start request exists
        // and only then pops it.
        waitFor(() -> shadowOf(msg).peekNextStartedActivity() != null);
        assertEquals(QrCodeActivity2.class.getName(), shadowOf(msg).getNextStartedActivity().getComponent().getClassName());
    }

    /** Nickname rules; a change without a new picture is saved as it is, with no upload; a failed save keeps the screen and says so. */
    @Test
    public void profileRules() throws Exception {
        signIn(A, PW);
        // the user has a picture on the server but none on this phone
        UserInfo me = profile();
        // The server gets an avatar path while the head image cached on the phone is deleted, so a
        // save without a new picture has nothing to upload and must keep this path.
        me.AvatarUrl = "/User" + me.UserId + "/avatar1.jpg";
        call(HttpUtil.updateProfile(me));
        LoginManager.getInstance().updateUserInfo(profile());
        new File(FilePathCfg.FILE_IMG_DIR, MineEditPresenter.USER_HEAD_IMAGE_FILE_NAME + ".jpg").delete();
        main.findViewById(R.id.user_name).performClick();
        MineEditView edit = next(main);
        EditText nick = edit.findViewById(R.id.user_name);
        // An empty nickname, 1 character and 11 characters are each refused with a toast, and the
        // screen stays open.
        for (String[] c : new String[][]{{"", "请输入昵称"}, {"明", "昵称限制2-10个字符，请重新输入"},
                {"一二三四五六七八九十百", "昵称限制2-10个字符，请重新输入"}}) {
            nick.setText(c[0]);
            edit.findViewById(R.id.save).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertFalse(edit.isFinishing());
        }
        // "小明" has 2 characters, the lower bound, so the save succeeds and closes the screen.
        nick.setText("小明");
        edit.findViewById(R.id.save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());

        main.findViewById(R.id.user_name).performClick();
        edit = next(main);
        edit.findViewById(R.id.layout_edit_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_1).performClick();
        ((EditText) edit.findViewById(R.id.user_name)).setText("一二三四五六七八九十");
        edit.findViewById(R.id.save).performClick();
        // The local user copy is updated when the save finishes, so its Sex is the signal to wait
        // on.
        waitFor(() -> LoginManager.getInstance().getUserInfo().Sex == 1);
        UserInfo saved = profile();
        assertEquals("一二三四五六七八九十", saved.NickName);
        assertEquals(1, saved.Sex);
        // An unchanged AvatarUrl shows that nothing was uploaded and the path was kept as it was.
        assertEquals(me.AvatarUrl, saved.AvatarUrl);

        main.findViewById(R.id.user_name).performClick();
        MineEditView failing = next(main);
        ((EditText) failing.findViewById(R.id.user_name)).setText("小明明");
        // With the backend stopped, the nickname save fails with the network toast and the screen
        // stays open.
        backend.stop();
        failing.findViewById(R.id.save).performClick();
        waitFor(() -> "网络连接错误，请检测网络设置".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(failing.isFinishing());
        failing.findViewById(R.id.mine_user_pic_v).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_take_photo).performClick();
        Intent camera = shadowOf(failing).getNextStartedActivityForResult().intent;
        shadowOf(failing).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // With a new photo the upload runs first, so the failure is reported as 图片上传失败.
        failing.findViewById(R.id.save).performClick();
        waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(failing.isFinishing());
    }

    /** Passwords: the login one needs three fields, 6 or more characters, a match and the right old one; the pay one 6 and a match. */
    @Test
    public void passwordRules() throws Exception {
        signIn(A, PW);
        SettingView settings = openSettings();
        settings.findViewById(R.id.modify_login_password).performClick();
        ModifyPasswordActivity modify = next(settings);
        View confirm = modify.findViewById(R.id.confirm);
        // All three cases are refused on the phone before any request, so their toasts can be
        // checked right after the click; a 5-character old password is reported as 原密码错误.
        for (String[] c : new String[][]{{"12345", "654321", "654321", "原密码错误"},
                {PW, "65432", "65432", "新密码长度不能小于6"}, {PW, "654321", "654320", "两次输入的密码不一致"}}) {
            ((EditText) modify.findViewById(R.id.old_password)).setText(c[0]);
            ((EditText) modify.findViewById(R.id.new_password)).setText(c[1]);
            ((EditText) modify.findViewById(R.id.confirm_new_password)).setText(c[2]);
            assertTrue(confirm.isEnabled());
            confirm.performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // a wrong old password of 6 characters: the server's answer is shown
        ((EditText) modify.findViewById(R.id.old_password)).setText("654320");
        ((EditText) modify.findViewById(R.id.confirm_new_password)).setText("654321");
        confirm.performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) modify.findViewById(R.id.confirm_new_password)).setText("");
        assertFalse(confirm.isEnabled());

        settings.findViewById(R.id.pay_password).performClick();
        SetPayPasswordActivity pay = next(settings);
        EditText pw = pay.findViewById(R.id.new_password_edit), again = pay.findViewById(R.id.confirm_new_password_edit);
        pw.setText("1234567");
        // The pay password field holds at most 6 characters, so a 7th is dropped.
        assertEquals("123456", pw.getText().toString());
        // A 5-character entry and a mismatch are each refused with their own toast.
        for (String[] c : new String[][]{{"12345", "12345", "密码长度必须为6个字符"}, {"123456", "654321", "两次密码输入的不一致"}}) {
            pw.setText(c[0]);
            again.setText(c[1]);
            pay.findViewById(R.id.btn_ok).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused attempts signed the user out or set a pay password.
        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals(0, profile().IsSetPayPassword);
    }

    /** Whether a text is on screen under the view. */
    private static boolean shown(View view, String text) {
        // A matching text view answers with isShown, which is also false when any ancestor is
        // hidden; a false here lets the parent's loop go on to the siblings.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view.isShown();
        }
        // The instanceof check in the loop condition ends the walk at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shown(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private SettingView openSettings() throws Exception {
        // The settings item is clicked on the main screen, and next starts the SettingView it asks
        // for.
        main.findViewById(R.id.mine_setting).performClick();
        return next(main);
    }

    /** The URL of the web page the activity opened. */
    private static String web(Activity from) {
        // This consumes the pending start request and checks that it opens the web screen; the
        // page's address travels in the "loadUrl" extra.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebToolbarActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("loadUrl");
    }

    private static Application app() {
        // The Robolectric application owns the popup windows that the photo pickers show.
        return RuntimeEnvironment.getApplication();
    }

    /** The signed-in user as the server now has it. */
    private static UserInfo profile() throws Exception {
        // This reads the user from the server, not from the local LoginManager copy, so checks see
        // what was actually saved.
        return (UserInfo) call(HttpUtil.getCurrentUserDetailInfo());
    }
}
