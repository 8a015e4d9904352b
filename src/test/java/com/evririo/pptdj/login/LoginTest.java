/*
 * Drives the login, registration, password reset, WeChat and QQ sign-in, and logout screens under
 * Robolectric, against a backend that setUp starts fresh for each test and tearDown stops. Each
 * test launches the app through AppTestSupport and usually opens LoginActivity from the main
 * screen's drawer. It then fills fields and taps views by id, waits with waitFor for the
 * asynchronous network work to end, and asserts on LoginManager, the token saved in shared
 * preferences, toasts or the inline error text. LoginManager is a singleton whose state carries
 * across the steps of a test, so tests call clearData to act as a later start. The private helpers
 * at the end share the view plumbing: type, click and text act on an activity's views by id,
 * waitDialogShowing inspects the latest dialog Robolectric recorded, and settle waits until that
 * dialog is gone.
 */
package com.evririo.pptdj.login;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evririo.pptdj.AppTestSupport;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.function.login.BindPhoneActivity;
import com.evririo.pptdj.function.login.ForgetPwdActivity;
import com.evririo.pptdj.function.login.LoginActivity;
import com.evririo.pptdj.function.login.RegisterActivity;
import com.evririo.pptdj.function.main.MainActivity;
import com.evririo.pptdj.function.mine.setting.SettingView;
import com.evririo.pptdj.function.web.WebToolbarActivity;
import com.evririo.pptdj.tools.http.HttpDomainHelp;
import com.evririo.pptdj.tools.init.InitManager;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.SharedPreUtil;
import com.evririo.pptdj.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.evririo.pptdj.AppTestSupport.backend;
import static com.evririo.pptdj.AppTestSupport.installWeChat;
import static com.evririo.pptdj.AppTestSupport.next;
import static com.evririo.pptdj.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Session and login jobs (S2, S5, L1-L7), from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * PHONE with PW is an account the backend accepts, since signIn with them succeeds; TOKEN is
     * the shared-preferences key under which the app keeps the session token, and sp reads it.
     */
    private static final String PHONE = "13800000001", PW = "123456", TOKEN = "sharep_user_token_key";

    /**
     * Every test gets its own backend, so SMS codes and registered or bound phones from one test
     * are not seen by the next.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Runs even when the test has already stopped the backend itself, as
        // phoneLoginChecksAndErrors does to force a network error.
        backend.stop();
    }

    // ---- jobs

    @Test
    public void startUpLogsInWithTheSavedToken() throws Exception {
        AppTestSupport.initApp();
        // A real sign-in makes the backend issue a token, which is the only thing the test keeps
        // for the later start.
        AppTestSupport.signIn(PHONE, PW);
        String token = sp(TOKEN);
        // a later start: only the saved token is left
        LoginManager.getInstance().clearData();
        // Writes back the token that clearData dropped, so the next launch finds nothing but this
        // saved token.
        SharedPreUtil.put(app(), TOKEN, token);
        AppTestSupport.launch();
        // The start-up work reads the saved token and logs in asynchronously, so the test polls
        // until LoginManager reports a session.
        waitFor(() -> LoginManager.getInstance().isLogin());
        // The domain lookup and the /Init answer must both have pointed the app at this test's
        // backend, which also serves the protocol page.
        assertEquals(backend.url(), HttpDomainHelp.domainInfo.InterfaceUrl);
        assertEquals(backend.url() + "page/Protocol", InitManager.getInstance().getProtocolUrl());
        // The user info comes back from the server for the token alone, so the phone number proves
        // the token identified the right account.
        assertEquals(PHONE, LoginManager.getInstance().getUserInfo().MobileNumber);
    }

    @Test
    public void logOutFromSettings() throws Exception {
        MainActivity main = start();
        AppTestSupport.signIn(PHONE, PW);
        String token = sp(TOKEN);
        // mine_setting sits in the drawer's profile view, and next(main) gives the settings screen
        // that tap started.
        main.findViewById(R.id.mine_setting).performClick();
        SettingView settings = next(main);
        settings.findViewById(R.id.login_out).performClick();
        // Logging out finishes the settings screen and starts LoginActivity, which the next
        // assertion checks.
        waitFor(settings::isFinishing);
        assertTrue(next(settings) instanceof LoginActivity);
        assertFalse(LoginManager.getInstance().isLogin());
        assertEquals("", sp(TOKEN));
        // the server has ended the session too: the old token no longer logs in
        SharedPreUtil.put(app(), TOKEN, token);
        // The server no longer accepts that token, and the app answers the failed login by
        // emptying the saved token, which is what the wait observes.
        LoginManager.getInstance().login();
        waitFor(() -> sp(TOKEN).isEmpty());
    }

    @Test
    public void phoneLogin() throws Exception {
        LoginActivity login = openLogin(start());
        type(login, R.id.login_et_tel, PHONE);
        type(login, R.id.login_et_pwd, PW);
        click(login, R.id.login_tv_login);
        // A successful login finishes LoginActivity on its own. The token saved under TOKEN must
        // equal the one in the returned user info, and the wait dialog must be closed afterwards.
        waitFor(login::isFinishing);
        assertEquals(PHONE, LoginManager.getInstance().getUserInfo().MobileNumber);
        assertEquals(LoginManager.getInstance().getUserInfo().Token, sp(TOKEN));
        assertFalse(waitDialogShowing());
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        LoginActivity login = openLogin(start());
        click(login, R.id.btn_register);
        RegisterActivity reg = next(login);
        // A number not yet registered, so sending it a code succeeds; PHONE is taken, as
        // registerChecksAndErrors shows.
        String phone = "13900000009";
        type(reg, R.id.regist_et_tel, phone);
        click(reg, R.id.regist_tv_send_verify_code);
        waitFor(() -> reg.findViewById(R.id.regist_tv_count_down).getVisibility() == View.VISIBLE);
        // Right after the tap the countdown reads 60s, or 59s if one tick has passed before the
        // check.
        assertTrue(text(reg, R.id.regist_tv_count_down).matches("(60|59)s"));
        assertEquals(View.GONE, reg.findViewById(R.id.regist_tv_send_verify_code).getVisibility());
        // A second register screen opened while the countdown runs must show the countdown, not
        // the send button. So the countdown lives outside the activity; LoginManager exposes it as
        // isRegCountingDown.
        click(login, R.id.btn_register); // reopened while counting down
        assertEquals(View.VISIBLE, next(login).findViewById(R.id.regist_tv_count_down).getVisibility());
        // lastSmsCode reads the code the backend generated for this phone, as a user would read it
        // from the SMS.
        type(reg, R.id.regist_et_verify_code, backend.lastSmsCode(phone));
        type(reg, R.id.regist_et_pwd, "abc12345");
        click(reg, R.id.regist_tv_regist);
        waitFor(reg::isFinishing);
        // Registering also closes the login screen behind the register screen.
        assertTrue(login.isFinishing());
        assertEquals(phone, LoginManager.getInstance().getUserInfo().MobileNumber);
        // Advancing the main looper 61 s lets the 60 s countdown run out: the flag clears and the
        // send button comes back, even on the finished screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(LoginManager.getInstance().isRegCountingDown());
        assertEquals(View.VISIBLE, reg.findViewById(R.id.regist_tv_send_verify_code).getVisibility());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        LoginActivity login = openLogin(start());
        click(login, R.id.btn_forgot_password);
        ForgetPwdActivity forget = next(login);
        type(forget, R.id.forgetpwd_et_tel, PHONE);
        click(forget, R.id.forgetpwd_tv_send_verify_code);
        waitFor(() -> forget.findViewById(R.id.forgetpwd_tv_countdown).getVisibility() == View.VISIBLE);
        assertTrue(text(forget, R.id.forgetpwd_tv_countdown).matches("(60|59)s"));
        type(forget, R.id.forgetpwd_et_verify, backend.lastSmsCode(PHONE));
        type(forget, R.id.forgetpwd_et_new_pwd, "654321");
        click(forget, R.id.forgetpwd_tv_modify);
        waitFor(forget::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // Signing in with the new password proves the server changed it, not just that the screen
        // closed.
        AppTestSupport.signIn(PHONE, "654321");
        // Same 60 s countdown as on the register screen, here tracked by isForgetCountingDown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, forget.findViewById(R.id.forgetpwd_tv_send_verify_code).getVisibility());
        assertFalse(LoginManager.getInstance().isForgetCountingDown());
    }

    @Test
    public void weChatLoginThenBindPhone() throws Exception {
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        // Without this the SDK finds no WeChat and the app only shows a toast, as
        // weChatNotInstalledDeniedOrCancelledClosesTheWaitDialog checks.
        installWeChat();
        click(login, R.id.bn_weixin);
        // The wait dialog stays up until WeChat's answer comes back.
        assertTrue(waitDialogShowing());
        // the SDK asked WeChat for the sign-in
        Intent toWeChat = shadowOf(app()).getNextStartedActivity();
        assertEquals(ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME, toWeChat.getComponent().getPackageName());
        // WeChat answers with code WXCODE_7. The backend returns open id WXOPENID_7 for it with no
        // phone bound yet, so the app opens BindPhoneActivity instead of finishing the login.
        WXEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_OK, "WXCODE_7");
        assertTrue(entry.isFinishing());
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = next(login);
        assertFalse(waitDialogShowing());
        assertEquals("WXOPENID_7", bind.getUserinfo().OpenId);
        // Login type 2 here and 3 in the QQ test tell the bind screen which kind of account it is
        // binding.
        assertEquals(2, bind.getLoginType());
        bindPhone(bind, "13900000007");
        // the send button counts down 60 s before it takes a tap again
        assertTrue(text(bind, R.id.regist_tv_send_verify_code).matches("(60|59)s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Once the 61 s have passed, the send button takes taps again.
        assertTrue(bind.findViewById(R.id.regist_tv_send_verify_code).isEnabled());
        // Binding finishes the login screen as well, and the bound phone becomes the logged-in
        // user's number.
        assertTrue(login.isFinishing());
        assertEquals("13900000007", LoginManager.getInstance().getUserInfo().MobileNumber);
        // the WeChat account now has a phone: the next WeChat login needs no binding
        LoginManager.getInstance().clearData();
        LoginActivity again = openLogin(main);
        click(again, R.id.bn_weixin);
        // Takes the intent to WeChat off the started list so later checks of started activities do
        // not see it.
        shadowOf(app()).getNextStartedActivity();
        // The same code again, now for an account that has a phone, so the login finishes without
        // the bind screen.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "WXCODE_7");
        waitFor(again::isFinishing);
        assertEquals("13900000007", LoginManager.getInstance().getUserInfo().MobileNumber);
        assertFalse(waitDialogShowing());
    }

    @Test
    public void qqLoginBindsThenLogsInDirectly() throws Exception {
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        // The test neither installs QQ nor answers for it; the tap alone leads to the bind screen
        // against this backend.
        click(login, R.id.bn_qq);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = next(login);
        assertEquals("QQOPENID_10001", bind.getUserinfo().OpenId);
        assertEquals("QQUNION_10001", bind.getUserinfo().UnionId);
        assertEquals("QQ用户10001", bind.getUserinfo().NickName);
        // OpenId, UnionId and NickName all carry the same number 10001 from the QQ sign-in, and
        // login type 3 marks QQ.
        assertEquals(3, bind.getLoginType());
        // a screen made again after the app's process was killed has only its intent, which carries them
        assertEquals("QQOPENID_10001", ((UserInfo) bind.getIntent().getParcelableExtra(UserInfo.class.getName())).OpenId);
        // The key is "loginType", and the default 0 passed here would show through if the extra
        // were missing.
        assertEquals(3, bind.getIntent().getIntExtra("loginType", 0));
        bindPhone(bind, "13900000008");
        // the QQ account now has a phone: the next QQ login needs no binding
        LoginManager.getInstance().clearData();
        LoginActivity again = openLogin(main);
        click(again, R.id.bn_qq);
        waitFor(again::isFinishing);
        assertEquals("13900000008", LoginManager.getInstance().getUserInfo().MobileNumber);
        assertFalse(waitDialogShowing());
    }

    @Test
    public void userAgreementPage() throws Exception {
        LoginActivity login = openLogin(start());
        click(login, R.id.login_tv_user_agreement);
        WebToolbarActivity web = next(login);
        String url = InitManager.getInstance().getProtocolUrl();
        // The web screen loads exactly the protocol URL from the start-up config into its WebView.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("用户协议", web.getIntent().getStringExtra("title"));
        // fetch loads the same URL from the backend, proving the page exists there and is the user
        // agreement.
        assertTrue(AppTestSupport.fetch(url).contains("用户协议"));
    }

    // ---- checks and error paths

    @Test
    public void phoneLoginChecksAndErrors() throws Exception {
        LoginActivity login = openLogin(start());
        // The local checks run in this order: empty phone, malformed phone ("12345" is too short),
        // empty password.
        assertEquals("请输入手机号码", loginTip(login, "", PW));
        assertEquals("请输入正确的手机号码", loginTip(login, "12345", PW));
        assertEquals("请输入密码", loginTip(login, PHONE, ""));
        // None of the local check failures starts any screen.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        // A wrong password passes the local checks, and the server's error text is shown inline.
        assertEquals("密码错误", loginTip(login, PHONE, "bad123"));
        // With the backend down the request fails with the network error tip; the screen stays
        // open and the wait dialog is closed.
        backend.stop();
        assertEquals("网络连接错误，请检测网络设置", loginTip(login, PHONE, PW));
        assertFalse(login.isFinishing());
        assertFalse(waitDialogShowing());
    }

    @Test
    public void registerChecksAndErrors() throws Exception {
        LoginActivity login = openLogin(start());
        click(login, R.id.btn_register);
        RegisterActivity reg = next(login);
        // With an empty phone the tip appears at once, without any request.
        click(reg, R.id.regist_tv_send_verify_code);
        assertEquals("请输入手机号码", text(reg, R.id.input_wrong_text));
        type(reg, R.id.regist_et_tel, PHONE);
        click(reg, R.id.regist_tv_send_verify_code);
        // This tap reaches the server, so the test waits for the wait dialog to close before
        // reading the server's "already registered" answer for PHONE.
        settle();
        assertEquals("该手机号已注册", text(reg, R.id.input_wrong_text));
        type(reg, R.id.regist_et_tel, "13900000006");
        assertEquals("请输入手机验证码", regTip(reg, "", "abc123"));
        assertEquals("请输入密码", regTip(reg, "123456", ""));
        // The length rule is 6 to 20 characters: "abc12" has 5 and the next password 21, so both
        // fail it locally.
        assertEquals("密码长度必须为6-20个字符", regTip(reg, "123456", "abc12"));
        assertEquals("密码长度必须为6-20个字符", regTip(reg, "123456", "abcdefghij01234567890"));
        // Every field passes the local checks, but 123456 is not the code the backend sent, so the
        // server answers with a wrong-code error once the request ends.
        regTip(reg, "123456", "abc123");
        settle();
        assertEquals("验证码错误", text(reg, R.id.input_wrong_text));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void resetPasswordChecksAndErrors() throws Exception {
        LoginActivity login = openLogin(start());
        click(login, R.id.btn_forgot_password);
        ForgetPwdActivity forget = next(login);
        click(forget, R.id.forgetpwd_tv_modify);
        assertEquals("请输入手机号", text(forget, R.id.input_wrong_text));
        // Ten digits, one short of a valid number, so the format check rejects it.
        type(forget, R.id.forgetpwd_et_tel, "1380000000");
        click(forget, R.id.forgetpwd_tv_modify);
        assertEquals("请输入正确的手机号码", text(forget, R.id.input_wrong_text));
        // A well-formed number the backend has no account for; the send-code request reports it
        // unregistered.
        type(forget, R.id.forgetpwd_et_tel, "13912345678");
        click(forget, R.id.forgetpwd_tv_send_verify_code);
        settle();
        assertEquals("该手机号未注册", text(forget, R.id.input_wrong_text));
        type(forget, R.id.forgetpwd_et_tel, PHONE);
        // With a valid registered phone, the modify tap now fails on the next local check in
        // order: code, then password, then its length.
        click(forget, R.id.forgetpwd_tv_modify);
        assertEquals("请输入验证码", text(forget, R.id.input_wrong_text));
        // Any code passes the local check; the server rejects it only after the password checks
        // pass.
        type(forget, R.id.forgetpwd_et_verify, "000000");
        click(forget, R.id.forgetpwd_tv_modify);
        assertEquals("请输入登录密码", text(forget, R.id.input_wrong_text));
        type(forget, R.id.forgetpwd_et_new_pwd, "12345");
        click(forget, R.id.forgetpwd_tv_modify);
        assertEquals("密码长度必须为6-20个字符", text(forget, R.id.input_wrong_text));
        type(forget, R.id.forgetpwd_et_new_pwd, "123456");
        click(forget, R.id.forgetpwd_tv_modify);
        settle();
        assertEquals("验证码错误", text(forget, R.id.input_wrong_text));
        assertFalse(forget.isFinishing());
    }

    @Test
    public void weChatNotInstalledDeniedOrCancelledClosesTheWaitDialog() throws Exception {
        LoginActivity login = openLogin(start());
        click(login, R.id.bn_weixin);
        // Without WeChat installed the tap only shows a toast, and no wait dialog is left open.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(waitDialogShowing());
        installWeChat();
        // A denied answer and a cancelled answer must each finish the entry screen and close the
        // wait dialog, leaving the login screen usable for the next try.
        for (int err : new int[]{BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            click(login, R.id.bn_weixin);
            assertTrue(waitDialogShowing());
            assertTrue(weChatAnswers(err, null).isFinishing());
            assertFalse(waitDialogShowing());
        }
        // an intent that does not come from WeChat is refused and the entry screen just closes
        Intent forged = new Intent(app(), WXEntryActivity.class).putExtra("_wxapi_command_type", 1);
        // The intent carries a command type extra but was built by the test, not sent through the
        // SDK; the entry screen finishes without changing the login screen or the login state.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, forged).setup().get().isFinishing());
        assertFalse(login.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin());
    }

    @Test
    public void bindPhoneChecksAndErrors() throws Exception {
        LoginActivity login = openLogin(start());
        click(login, R.id.bn_qq);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = next(login);
        // Unlike the other screens, the bind screen reports its checks as toasts, not inline text.
        click(bind, R.id.regist_tv_regist);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Eleven digits but starting with 2, so the format check on the send tap rejects it.
        type(bind, R.id.regist_et_tel, "23900000005");
        click(bind, R.id.regist_tv_send_verify_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.regist_et_tel, "13900000005");
        click(bind, R.id.regist_tv_regist);
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.regist_et_verify_code, "000000");
        click(bind, R.id.regist_tv_regist);
        // The code passes the local check; the wrong-code error comes from the server, and the
        // account stays logged out.
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin());
    }

    // ---- helpers

    /** Launches the app and waits until the start-up config from this test's backend is in. */
    private static MainActivity start() throws Exception {
        MainActivity main = AppTestSupport.launch();
        // The protocol URL pointing at this backend's page/Protocol shows that the start-up config
        // came from this test's backend and not from an earlier value.
        waitFor(() -> (backend.url() + "page/Protocol").equals(InitManager.getInstance().getProtocolUrl()));
        return main;
    }

    /** Logged out, a tap in the profile drawer opens the login screen. */
    private static LoginActivity openLogin(MainActivity main) throws Exception {
        main.findViewById(R.id.user_name).performClick();
        return next(main);
    }

    private static void bindPhone(BindPhoneActivity bind, String phone) throws Exception {
        type(bind, R.id.regist_et_tel, phone);
        click(bind, R.id.regist_tv_send_verify_code);
        // A disabled send button means the countdown has started, so the backend has already
        // generated the code read on the next line. The helper returns only once the bind screen
        // has finished.
        waitFor(() -> !bind.findViewById(R.id.regist_tv_send_verify_code).isEnabled());
        type(bind, R.id.regist_et_verify_code, backend.lastSmsCode(phone));
        click(bind, R.id.regist_tv_regist);
        waitFor(bind::isFinishing);
    }

    /** WeChat hands its sign-in answer back to the app's wxapi.WXEntryActivity. */
    private static WXEntryActivity weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "none";
        // The code is null for the denied and cancelled answers.
        return AppTestSupport.weChatAnswers(resp, WXEntryActivity.class);
    }

    /**
     * Fills both fields, empty strings included, taps login and waits for any request to end
     * before returning the inline error text.
     */
    private static String loginTip(LoginActivity login, String phone, String pw) throws Exception {
        type(login, R.id.login_et_tel, phone);
        type(login, R.id.login_et_pwd, pw);
        click(login, R.id.login_tv_login);
        settle();
        return text(login, R.id.input_wrong_text);
    }

    /**
     * Does not wait for a request, so callers call settle themselves when the tap reaches the
     * server.
     */
    private static String regTip(RegisterActivity reg, String code, String pw) {
        type(reg, R.id.regist_et_verify_code, code);
        type(reg, R.id.regist_et_pwd, pw);
        click(reg, R.id.regist_tv_regist);
        return text(reg, R.id.input_wrong_text);
    }

    /**
     * Only a ProgressDialog counts, so alert dialogs are not taken for the wait dialog. The latest
     * dialog may be one already dismissed, hence the isShowing check.
     */
    private static boolean waitDialogShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof ProgressDialog && d.isShowing();
    }

    /**
     * Returns at once when no wait dialog is up, so taps stopped by local checks cost no waiting.
     */
    private static void settle() throws Exception {
        waitFor(() -> !waitDialogShowing());
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String sp(String key) {
        return SharedPreUtil.getString(app(), key);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
