/*
 * Robolectric tests that drive the app's web screens through the bridge object on each WebView and
 * then read back the shadow state: last loaded URL, goBack count and whether the screen is
 * finishing. Each test launches screens against a local backend that setUp starts and tearDown
 * stops, reusing launch, signIn, next, fetch and waitFor from AppTestSupport and bridge, lastUrl
 * and mallPage from JsBridgeTest. The order inside a test matters: a navigation bar set through
 * nav decides what the next back press or right-button tap does. Item types 100 to 104 are checked
 * by their effect: page history, finishing, loading an action URL or calling a page function.
 */
package com.evririo.pptdj.web;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.function.main.MainActivity;
import com.evririo.pptdj.function.msg.MsgActivity;
import com.evririo.pptdj.function.web.WebNoToolbarActivity;
import com.evririo.pptdj.function.web.WebToolbarActivity;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.evririo.pptdj.AppTestSupport.*;
import static com.evririo.pptdj.web.JsBridgeTest.bridge;
import static com.evririo.pptdj.web.JsBridgeTest.lastUrl;
import static com.evririo.pptdj.web.JsBridgeTest.mallPage;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Web screens: the URL they load, the title and buttons a page sets, and the pages' encrypted URLs. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Each test gets its own backend, so URLs built from backend.url() point at a server started
     * for that test alone.
     */
    @Before
    public void setUp() throws Exception {
        startBackend();
    }

    /**
     * Runs after failures too, so a failed test does not leave the backend running for the next
     * one.
     */
    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Throws a ClassCastException if the id is not a TextView and a NullPointerException if the
     * screen has no such view.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The condition is already true, so this waitFor is called only for its wait; the title and
     * buttons set by the bridge are asserted only after it.
     */
    static void nav(WebView web, String json) throws Exception {
        bridge(web).setNavigationBar(json);
        waitFor(() -> true);
    }

    /** W1: the store tab opens a web screen on the store page; the page sets title and buttons; back follows the left one. */
    @Test
    public void storePageFollowsItsNavigationBar() throws Exception {
        MainActivity main = launch();
        signIn("13800000001", "123456");
        TabLayout tabs = main.findViewById(R.id.main_tab);
        ((View) tabs.getTabAt(4).getCustomView().getParent()).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        String url = shadowOf(main).peekNextStartedActivity().getStringExtra("loadUrl");
        WebToolbarActivity store = next(main);
        WebView web = store.findViewById(R.id.webview);
        assertEquals(url, lastUrl(web));
        assertEquals("门店", text(store, R.id.tv_title));

        // Left type 100 makes back follow the page's history; right type 101 takes the given
        // title, here 关闭.
        nav(web, "{\"title\":\"附近门店\",\"leftItem\":{\"type\":100},\"rightItem\":{\"type\":101,\"title\":\"关闭\"}}");
        assertEquals("附近门店", text(store, R.id.tv_title));
        assertEquals("关闭", text(store, R.id.tv_right_menu));
        // With history available, one back press calls goBack once and keeps the screen open;
        // without it, back closes the screen.
        shadowOf(web).setCanGoBack(true);
        store.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(store.isFinishing());
        shadowOf(web).setCanGoBack(false);
        store.onBackPressed();
        assertTrue(store.isFinishing());
    }

    /** W3: the mall page's encrypted URL is read by the backend, which sees who is signed in. */
    @Test
    public void pageUrlCarriesTheSession() throws Exception {
        MainActivity main = launch();
        signIn("13800000001", "123456");
        WebView mall = mallPage(main);
        // The backend decodes the Data in the mall URL and echoes the plain JSON, so both UserId
        // and Token of the signed-in user must appear in it.
        String page = fetch(lastUrl(mall));
        assertTrue(page, page.contains("\"UserId\":" + LoginManager.getInstance().getUserId()));
        assertTrue(page, page.contains("\"Token\":\"" + LoginManager.getInstance().getUserInfo().Token + "\""));
        // a URL with its own query gets the data as one more parameter
        String withQuery = HttpUtil.getUrl(backend.url() + "page/MyOrderList?tab=2");
        // The URL already has ?tab=2, so Data is added after an ampersand rather than a second
        // question mark.
        assertTrue(withQuery, withQuery.contains("?tab=2&Data="));
        assertTrue(fetch(withQuery).contains("\"Token\":\""));
    }

    @Test
    public void toolbarButtonsAndBackKey() throws Exception {
        String url = backend.url() + "page/AboutUs";
        ActivityController<WebToolbarActivity> c = Robolectric.buildActivity(WebToolbarActivity.class,
                new Intent().putExtra("loadUrl", url).putExtra("errUrl", "").putExtra("title", "关于")).setup();
        WebToolbarActivity a = c.get();
        WebView web = a.findViewById(R.id.webview);
        TextView right = a.findViewById(R.id.tv_right_menu);
        // Right type 102 loads its action URL on a tap; with no leftItem given, the back arrow
        // stays hidden.
        nav(web, "{\"title\":\"t\",\"rightItem\":{\"type\":102,\"action\":\"" + url + "?p=2\"}}");
        right.performClick();
        assertEquals(url + "?p=2", lastUrl(web));
        assertEquals(View.GONE, a.findViewById(R.id.iv_back).getVisibility());
        // Right type 103 calls the page function named in action with an empty string, giving
        // javascript:share(''); left type 102 makes the back key load its URL.
        nav(web, "{\"title\":\"t\",\"leftItem\":{\"type\":102,\"action\":\"" + url + "?p=3\"},\"rightItem\":{\"type\":103,\"action\":\"share\"}}");
        right.performClick();
        assertEquals("javascript:share('')", lastUrl(web));
        a.onBackPressed();
        assertEquals(url + "?p=3", lastUrl(web));
        nav(web, "{\"title\":\"t\",\"leftItem\":{\"type\":103,\"action\":\"goHome\"}}");
        a.onBackPressed();
        assertEquals("javascript:goHome('')", lastUrl(web));

        // a second start of this singleTop screen loads its own URL and shows its own title
        c.newIntent(new Intent().putExtra("loadUrl", url + "?again=1").putExtra("errUrl", "").putExtra("title", "再来"));
        // newIntent on the same activity reloads the one web view and replaces the title, so both
        // checks read from the first screen's views.
        assertEquals(url + "?again=1", lastUrl(web));
        assertEquals("再来", text(a, R.id.tv_title));
        // scrolled down, the page stays usable; back at the top, it can be pulled to refresh
        web.scrollTo(0, 300);
        assertTrue(web.isEnabled());
        web.scrollTo(0, 0);
        assertTrue(a.findViewById(R.id.web_referesh_layout).isEnabled());

        // Type 104 without a title leaves the right button text empty, and tapping it finishes the
        // screen.
        nav(web, "{\"title\":\"t\",\"rightItem\":{\"type\":104}}");
        assertEquals("", right.getText().toString());
        right.performClick();
        assertTrue(a.isFinishing());
        // This screen is built with only loadUrl, no title or errUrl; left type 101 still makes
        // back finish it.
        ActivityController<WebToolbarActivity> d = Robolectric.buildActivity(WebToolbarActivity.class,
                new Intent().putExtra("loadUrl", url)).setup();
        nav((WebView) d.get().findViewById(R.id.webview), "{\"title\":\"t\",\"leftItem\":{\"type\":101}}");
        d.get().onBackPressed();
        assertTrue(d.get().isFinishing());
        // Destroying the first screen's lifecycle must also destroy its WebView.
        c.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    /** Pages inside the main screen (mall) and the message screen get their own bridge events and buttons. */
    @Test
    public void fragmentPages() throws Exception {
        MainActivity main = launch();
        signIn("13800000001", "123456");
        WebView mall = mallPage(main);
        shadowOf(mall).setCanGoBack(true);
        // Inside the main screen's mall fragment, setting left type 100 calls no goBack by itself;
        // only the fragment's own back arrow does.
        nav(mall, "{\"title\":\"商城\",\"leftItem\":{\"type\":100}}");
        assertEquals(0, shadowOf(mall).getGoBackInvocations());
        main.getSupportFragmentManager().findFragmentByTag("MallView").getView().findViewById(R.id.iv_back).performClick();
        assertEquals(1, shadowOf(mall).getGoBackInvocations());

        main.findViewById(R.id.my_msg).performClick();
        MsgActivity msg = next(main);
        WebView page = msg.findViewById(R.id.webview);
        bridge(page).showDialog("{\"Title\":\"提示\",\"Content\":\"确认删除\",\"OptText1\":\"取消\",\"OptType1\":0,"
                + "\"OptText2\":\"确定\",\"OptType2\":1}");
        waitFor(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is built on the message screen that asked, not on the main screen beneath it.
        assertSame(msg, ((ContextWrapper) dialog.getContext()).getBaseContext());
        nav(page, "{\"title\":\"消息\",\"leftItem\":{\"type\":101}}");
        msg.findViewById(R.id.iv_back).performClick();
        assertTrue(msg.isFinishing());
    }

    @Test
    public void pageWithoutToolbar() throws Exception {
        MainActivity main = launch();
        bridge(mallPage(main)).openView("{\"type\":5,\"attributejson\":\"{\\\"LinkUrl\\\":\\\"" + backend.url() + "page/Ad\\\"}\"}");
        WebNoToolbarActivity ad = next(main);
        WebView web = ad.findViewById(R.id.webview);
        assertEquals(backend.url() + "page/Ad", lastUrl(web));
        // The same back rule as the toolbar screens: go back while the page has history, finish
        // once it has none.
        shadowOf(web).setCanGoBack(true);
        ad.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
    }
}
