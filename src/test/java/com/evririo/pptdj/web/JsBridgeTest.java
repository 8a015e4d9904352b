package com.evririo.pptdj.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.function.login.LoginActivity;
import com.evririo.pptdj.function.main.MainActivity;
import com.evririo.pptdj.function.match.AgainstInfoDialog;
import com.evririo.pptdj.function.match.MatchApplyActivity;
import com.evririo.pptdj.function.match.MatchDetailActivity;
import com.evririo.pptdj.function.mine.setting.SetPayPasswordActivity;
import com.evririo.pptdj.function.web.WebToolbarActivity;
import com.evririo.pptdj.jscall.JsCallAndroid;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.SignUtil;
import com.evririo.pptdj.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static com.evririo.pptdj.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The JS bridge as a page's script calls it: the object the app registered on the page's web view. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Before
    public void setUp() throws Exception {
        startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static JsCallAndroid bridge(WebView web) {
        return (JsCallAndroid) shadowOf(web).getJavascriptInterface("JsCallAndroid");
    }

    static String lastUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The app started, the mall tab clicked: its page's web view. */
    static WebView mallPage(MainActivity main) throws Exception {
        TabLayout tabs = main.findViewById(R.id.main_tab);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("MallView") != null);
        return main.getSupportFragmentManager().findFragmentByTag("MallView").getView().findViewById(R.id.webview);
    }

    static void click(Dialog dialog, int id) throws Exception {
        dialog.findViewById(id).performClick();
        waitFor(() -> true);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** {Data,R} as the server hands a page for payWX/payZFB: the DES text of a PayRequestInfo. */
    static String payArgs(String payArgs, String success, String fail, int showType) throws Exception {
        JSONObject info = new JSONObject().put("PayType", 1).put("PayArgs", payArgs).put("PaySucessSyncUrl", success)
                .put("PayFailSyncUrl", fail).put("PayResultShowType", showType);
        return new JSONObject().put("Data", SignUtil.des(info.toString(), 3)).put("R", 3).toString();
    }

    /** W2: in the mall page, point pay asks to set a pay password first, then takes it and hands it to the page. */
    @Test
    public void mallPagePaysWithPoints() throws Exception {
        MainActivity main = launch();
        signIn("13800000001", "123456");
        WebView mall = mallPage(main);
        bridge(mall).pointPay("{\"type\":\"7\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还未设置支付密码，请设置后再试", text(dialog, R.id.content));
        click(dialog, R.id.btn2);
        SetPayPasswordActivity set = next(main);
        ((EditText) set.findViewById(R.id.new_password_edit)).setText("246810");
        ((EditText) set.findViewById(R.id.confirm_new_password_edit)).setText("246810");
        set.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        bridge(mall).pointPay("{\"type\":\"7\"}");
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.password)).setText("246810");
        click(pay, R.id.btn_ok);
        assertFalse(pay.isShowing());
        assertEquals("javascript:PayPasswordCallBack('{\\u0022password\\u0022:\\u0022246810\\u0022,"
                + "\\u0022type\\u0022:\\u00227\\u0022}')", lastUrl(mall));
    }

    @Test
    public void gettersAndPageData() throws Exception {
        MainActivity main = launch();
        JsCallAndroid js = bridge(mallPage(main));
        assertEquals("", js.getUserInfo());
        Context app = RuntimeEnvironment.getApplication();
        int code = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertEquals(code, new JSONObject(js.getVersionCode()).getInt("VersionCode"));
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                new JSONObject(js.getVersionName()).getString("VersionName"));

        assertEquals("", js.getLocationInfo());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(121.5);
        here.setLatitude(31.2);
        here.setAccuracy(5);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        assertEquals(121.5, new JSONObject(js.getLocationInfo()).getDouble("longitude"), 0);

        js.toast("{\"msg\":\"已领取\"}");
        waitFor(() -> "已领取".equals(ShadowToast.getTextOfLatestToast()));
        js.copyString("{\"msg\":\"PPT-2024\"}");
        assertEquals("PPT-2024", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        signIn("13800000001", "123456");
        JSONObject user = new JSONObject(js.getUserInfo());
        assertEquals("小明", user.getString("NickName"));
        assertEquals(LoginManager.getInstance().getUserInfo().Token, user.getString("Token"));

        // encrypt: the page's data plus the session, as a query the server reads
        JSONObject sealed = new JSONObject(js.encrypt("{\"data\":\"{\\\"ItemId\\\":5}\",\"type\":\"2\"}"));
        assertEquals("2", sealed.getString("Type"));
        JSONObject plain = new JSONObject(SignUtil.decode(URLDecoder.decode(sealed.getString("Data"), "UTF-8"), sealed.getInt("R")));
        assertEquals(5, plain.getInt("ItemId"));
        assertEquals(LoginManager.getInstance().getUserId(), plain.getLong("UserId"));
        assertEquals("", js.encrypt("{\"data\":\"not json\"}"));
    }

    @Test
    public void redDotsFollowReadIds() throws Exception {
        MainActivity main = launch();
        signIn("13800000001", "123456");
        JsCallAndroid js = bridge(mallPage(main));
        LoginManager lm = LoginManager.getInstance();
        assertEquals("", js.updateRedDot("{\"UnreadNoticeId\":5,\"UnreadLetterId\":3}"));
        assertTrue(lm.isHasNewNoticeMsg && lm.isHasNewPersonalMsg);
        js.clearNoticeId("{\"ReadNoticeId\":5}");
        assertFalse(lm.isHasNewNoticeMsg);
        assertTrue(lm.isHasNewPersonalMsg);
        String stored = js.updateRedDot("{\"UnreadNoticeId\":5,\"UnreadLetterId\":3}");
        assertEquals(5, new JSONObject(stored).getLong("ReadNoticeId"));
        assertFalse(lm.isHasNewNoticeMsg);
        assertTrue(lm.isHasNewPersonalMsg);
        js.clearLetterId("{\"ReadLetterId\":3}");
        js.updateRedDot("{\"UnreadNoticeId\":6,\"UnreadLetterId\":3}");
        assertTrue(lm.isHasNewNoticeMsg);
        assertFalse(lm.isHasNewPersonalMsg);
    }

    @Test
    public void pageOpensScreens() throws Exception {
        MainActivity main = launch();
        JsCallAndroid js = bridge(mallPage(main));
        js.openWebView("{\"url\":\"http://127.0.0.1/page/Next\"}");
        assertEquals("http://127.0.0.1/page/Next", started(main, WebToolbarActivity.class).getStringExtra("loadUrl"));
        js.showLoginView();
        started(main, LoginActivity.class);
        js.openBrowser("{\"url\":\"\"}");
        assertNull(shadowOf(main).getNextStartedActivity());
        js.openBrowser("{\"url\":\"http://127.0.0.1/x\"}");
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/x", browser.getDataString());

        js.openView("{\"type\":1,\"attributejson\":\"{\\\"MatchId\\\":2}\"}");
        assertEquals(2, started(main, MatchDetailActivity.class).getLongExtra("matchId", 0));
        js.openView("{\"type\":2}");
        assertEquals(0, started(main, MainActivity.class).getIntExtra("switch", -1));
        js.openView("{\"type\":3}");
        started(main, LoginActivity.class);
        js.openView("{\"type\":4,\"attributejson\":\"{\\\"NewsId\\\":101}\"}");
        Intent news = started(main, WebToolbarActivity.class);
        assertEquals(HttpUtil.getInfoDetailUrl(101).split("\\?")[0], news.getStringExtra("loadUrl").split("\\?")[0]);
        assertEquals("精彩内容", news.getStringExtra("title"));
        js.applyMatch("{\"matchId\":1}");
        started(main, LoginActivity.class);
        js.pointPay("{\"type\":\"7\"}");
        started(main, LoginActivity.class);

        AgainstInfoDialog against = AgainstInfoDialog.showDialog(main, HttpUtil.getMatchAgainstUrl(1), "");
        bridge((WebView) against.findViewById(R.id.webview)).closeMatchAgainstDialog();
        assertFalse(against.isShowing());
        js.closeWebView();
        assertTrue(main.isFinishing());
    }

    @Test
    public void signedInPageActions() throws Exception {
        MainActivity main = launch();
        signIn("13800000001", "123456");
        JsCallAndroid js = bridge(mallPage(main));
        js.openView("{\"type\":3}");
        assertEquals("com.evririo.pptdj.function.mine.game.MineGameView",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the server checks the entry first: a team match needs a team captain
        js.applyMatch("{\"matchId\":2}");
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        waitFor(() -> !wait.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        js.applyMatch("{\"matchId\":1}");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent apply = started(main, MatchApplyActivity.class);
        assertEquals(1, apply.getLongExtra("matchId", 0));
        assertEquals(1, apply.getIntExtra("type", 0));

        js.showAlert("{\"title\":\"提示\",\"msg\":\"兑换成功\",\"buttonTitle\":\"知道了\"}");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("兑换成功", text(alert, android.R.id.message));
        assertEquals("知道了", text(alert, android.R.id.button1));

        js.showDialog("{\"Title\":\"确认\",\"Content\":\"确定兑换吗\",\"OptText1\":\"取消\",\"OptType1\":0,"
                + "\"OptText2\":\"去设置\",\"OptType2\":2}");
        Dialog web = ShadowDialog.getLatestDialog();
        assertEquals("确定兑换吗", text(web, R.id.content));
        click(web, R.id.btn1);
        assertFalse(web.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        js.showDialog("");
        Dialog empty = ShadowDialog.getLatestDialog();
        click(empty, R.id.btn2);
        assertFalse(empty.isShowing());

        // the pay password dialog (shown once the user has one) refuses a short password; cancel closes it
        EventBus.getDefault().post(new Event.ShowPointPay("1"));
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.password)).setText("123");
        click(pay, R.id.btn_ok);
        assertEquals("输入的密码不足6位", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isShowing());
        click(pay, R.id.btn_cancel);
        assertFalse(pay.isShowing());

        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        js.pointPay("{\"type\":\"1\"}");
        assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentsShowTheirResultInThePage() throws Exception {
        MainActivity main = launch();
        signIn("13800000001", "123456");
        WebView mall = mallPage(main);
        JsCallAndroid js = bridge(mall);
        String ok = backend.url() + "page/PayOk", fail = backend.url() + "page/PayFail";

        // the billing stand-in answers unpaid: the page shows the fail page in place, or a new page
        js.payZFB(payArgs("app_id=1&biz_content=order1", ok, fail, 1));
        waitFor(() -> lastUrl(mall).startsWith(fail + "?Data="));
        js.payZFB(payArgs("app_id=1&biz_content=order2", ok, fail, 0));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(started(main, WebToolbarActivity.class).getStringExtra("loadUrl").startsWith(fail + "?Data="));

        // WeChat pay, once WeChat is there; a paid answer: the success page's own Data gets the session added
        String order = "{\"appId\":\"wx1\",\"partnerId\":\"p1\",\"prepayId\":\"pp1\",\"nonceStr\":\"n1\","
                + "\"timeStamp\":\"1\",\"packageName\":\"Sign=WXPay\",\"sign\":\"s1\"}";
        js.payWX(payArgs(order, ok, fail, 1));
        waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        installWeChat();
        String info = HttpUtil.getInfoDetailUrl(101);
        js.payWX(payArgs(order, info, fail, 1));
        assertTrue(weChatPays(BaseResp.ErrCode.ERR_OK).isFinishing());
        String shown = lastUrl(mall);
        String data = URLDecoder.decode(shown.substring(shown.indexOf("Data=") + 5, shown.indexOf("&R=")), "UTF-8");
        JSONObject plain = new JSONObject(SignUtil.decode(data, Integer.parseInt(shown.substring(shown.indexOf("&R=") + 3))));
        assertEquals(101, plain.getLong("InfoId"));
        assertEquals(LoginManager.getInstance().getUserInfo().Token, plain.getString("Token"));

        // only the page on top, the one that asked, shows a result: a failure in the page, a cancel in a new page
        js.openWebView("{\"url\":\"" + ok + "\"}");
        WebToolbarActivity top = next(main);
        WebView topPage = top.findViewById(R.id.webview);
        bridge(topPage).payWX(payArgs(order, ok, fail, 1));
        weChatPays(BaseResp.ErrCode.ERR_COMM);
        assertEquals(shown, lastUrl(mall));
        assertTrue(lastUrl(topPage).startsWith(fail + "?Data="));
        bridge(topPage).payWX(payArgs(order, ok, fail, 2));
        weChatPays(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(started(top, WebToolbarActivity.class).getStringExtra("loadUrl").startsWith(fail + "?Data="));
    }

    /** The PayReq has gone to WeChat, which answers it to the app's wxapi.WXPayEntryActivity. */
    private static WXPayEntryActivity weChatPays(int errCode) {
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME, toWeChat.getComponent().getPackageName());
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return weChatAnswers(resp, WXPayEntryActivity.class);
    }

    /** An address page opened from the mall hands the picked address back to the mall page and closes. */
    @Test
    public void selectAddressReturnsToThePage() throws Exception {
        MainActivity main = launch();
        signIn("13800000001", "123456");
        WebView mall = mallPage(main);
        bridge(mall).openWebView("{\"url\":\"" + backend.url() + "page/UserAddressList\"}");
        WebToolbarActivity list = next(main);
        bridge((WebView) list.findViewById(R.id.webview)).selectAddress(
                "{\"AddressId\":11,\"Consignee\":\"张三\",\"MobileNumber\":\"13800000001\",\"Address\":\"上海\"}");
        waitFor(() -> true);
        assertTrue(list.isFinishing());
        String url = lastUrl(mall);
        assertTrue(url, url.startsWith("javascript:SelectAddressCallBack('"));
        assertTrue(url, url.contains("AddressId"));
    }
}
