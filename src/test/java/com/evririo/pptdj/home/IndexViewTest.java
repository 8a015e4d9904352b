/*
 * Robolectric tests of the home page fragment of the main screen, each run between
 * MainActivityTest.begin and end against the backend replacement. They check which plate view sits
 * in each container and where each tap on a banner, card, goods cell or link leads, by reading the
 * next started intent and fetching its page from the backend. They also cover how plate order and
 * list caps follow the page data after a Parcel round trip, that the more-matches screen keeps one
 * list when recreated, the retry view after a failed load, the header across login and logout, and
 * the scan button's login and camera checks.
 */
package com.evririo.pptdj.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.evririo.pptdj.AppTestSupport;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MainPageV120.GoodsBean;
import com.evririo.pptdj.bean.response.MainPageV120.MainPageV120Response;
import com.evririo.pptdj.bean.response.MainPageV120.RecommendInformationListBean;
import com.evririo.pptdj.function.headlines.HeadlinesView;
import com.evririo.pptdj.function.homepage.HomeADLinearLayout;
import com.evririo.pptdj.function.homepage.HomeGoodsLinearLayout;
import com.evririo.pptdj.function.homepage.HomeMatchLinearLayout;
import com.evririo.pptdj.function.homepage.HomeNewsLinearLayout;
import com.evririo.pptdj.function.indext.IndexView;
import com.evririo.pptdj.function.indext.MoreActionActivity;
import com.evririo.pptdj.function.login.LoginActivity;
import com.evririo.pptdj.function.main.MainActivity;
import com.evririo.pptdj.function.mall.MallView;
import com.evririo.pptdj.function.match.MatchDetailActivity;
import com.evririo.pptdj.function.match.MatchView;
import com.evririo.pptdj.function.qrcode.QrCodeActivity2;
import com.evririo.pptdj.function.web.WebToolbarActivity;
import com.evririo.pptdj.main.MainActivityTest;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.BackendServer;

import static com.evririo.pptdj.AppTestSupport.call;
import static com.evririo.pptdj.AppTestSupport.fetch;
import static com.evririo.pptdj.AppTestSupport.waitFor;
import static com.evririo.pptdj.main.MainActivityTest.answer;
import static com.evririo.pptdj.main.MainActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H2: the home page. */
@RunWith(RobolectricTestRunner.class)
public class IndexViewTest {

    @Before
    public void setUp() throws Exception {
        MainActivityTest.begin();
    }

    @After
    public void tearDown() {
        MainActivityTest.end();
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, such as a fragment switch or a
        // started activity, before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View plate(MainActivity main, int container) {
        // A plate is read as child 0 of its container.
        return ((ViewGroup) main.findViewById(container)).getChildAt(0);
    }

    @Test
    public void homePlatesAndWhereEachTapGoes() throws Exception {
        MainActivity main = MainActivityTest.launch();
        // With the backend's default order, each container holds its own plate: ad, match, news
        // and goods.
        assertTrue(plate(main, R.id.ll_ad_container) instanceof HomeADLinearLayout);
        assertTrue(plate(main, R.id.ll_match_container) instanceof HomeMatchLinearLayout);
        assertTrue(plate(main, R.id.ll_news_container) instanceof HomeNewsLinearLayout);
        assertTrue(plate(main, R.id.ll_goods_container) instanceof HomeGoodsLinearLayout);
        assertEquals("周末个人挑战赛", ((TextView) main.findViewById(R.id.item_rec_act_title)).getText().toString());

        // banner 1 opens its match (OpenMethod 4), banner 2 its news page (OpenMethod 5)
        RecyclerView banner = (RecyclerView) ((ViewGroup) main.findViewById(R.id.bl_adlist)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertEquals(1L, nextStarted(MatchDetailActivity.class).getExtras().getLong("matchId"));
        // Row 1 is scrolled into view so that it has a view holder before it is clicked.
        banner.scrollToPosition(1);
        MainActivityTest.settle(main);
        banner.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The link is judged by what it serves: the started screen's loadUrl is fetched from the
        // backend and searched for the item's id.
        assertTrue(fetch(nextStarted(WebToolbarActivity.class).getStringExtra("loadUrl")).contains("\"InfoId\":101"));

        // match card, news card, goods cell
        click(main, R.id.item_rec_act_top);
        assertEquals(1L, nextStarted(MatchDetailActivity.class).getExtras().getLong("matchId"));
        ((ViewGroup) ((RecyclerView) main.findViewById(R.id.rv_news)).getChildAt(1)).getChildAt(0).performClick();
        // Child 1 of rv_news is the second news card; its first child takes the click, and the
        // page it opens carries InfoId 102.
        assertTrue(fetch(nextStarted(WebToolbarActivity.class).getStringExtra("loadUrl")).contains("\"InfoId\":102"));
        GridView goods = (GridView) main.findViewById(R.id.shop_rec_list);
        assertEquals(4, goods.getCount());
        // performItemClick with position 1 and id 1 stands for a tap on the second cell, whose
        // page carries ItemId 2.
        goods.performItemClick(goods.getChildAt(1), 1, 1);
        assertTrue(fetch(nextStarted(WebToolbarActivity.class).getStringExtra("loadUrl")).contains("\"ItemId\":2"));

        // "more" links switch tabs; the avatar opens the drawer
        Object[][] more = {{R.id.tv_more_news, HeadlinesView.class}, {R.id.tv_more_goods, MallView.class},
                {R.id.tv_more_match, MatchView.class}};
        // Each pair is a link id and the fragment class the main screen must show once that link
        // is tapped.
        for (Object[] link : more) {
            click(main, (Integer) link[0]);
            assertSame(link[1], main.getCurrentFragment().getClass());
        }
        click(main, R.id.page_head_user_iv);
        // Settle lets the drawer finish opening before isDrawerOpen is checked.
        MainActivityTest.settle(main);
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawable_main)).isDrawerOpen(main.findViewById(R.id.mine_view)));
    }

    @Test
    public void platesFollowPlatePositionAndListsAreCapped() throws Exception {
        MainActivity main = MainActivityTest.launch();
        // call runs the app's own main-page request and returns its Data, the parsed page.
        MainPageV120Response page = (MainPageV120Response) call(HttpUtil.getMainPageV120());
        // the page survives a Parcel (saved state, an intent) with its match image and goods pictures
        Parcel parcel = Parcel.obtain();
        page.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets CREATOR read the parcel from its start.
        parcel.setDataPosition(0);
        MainPageV120Response copy = MainPageV120Response.CREATOR.createFromParcel(parcel);
        assertEquals(page.getRecommendMatchList().get(0).getImageUrl(), copy.getRecommendMatchList().get(0).getImageUrl());
        assertEquals(page.getGoodsList().get(0).getPictures().get(0).getImageUrl(),
                copy.getGoodsList().get(0).getPictures().get(0).getImageUrl());
        page = copy;
        // Entry k names the plate for slot k, the slots being the ad, match, news, guess and goods
        // containers, and the plates 1 ad, 2 match, 3 news and 5 goods. With {5, 3, 1, 2, 4}, the
        // ad container gets goods, the match container news, the news container the ad plate and
        // the guess container match.
        page.setPlatePosition(new int[]{5, 3, 1, 2, 4});
        // Seven copies of one news item go past the home list's cap of 5.
        List<RecommendInformationListBean> news = new ArrayList<>(Collections.nCopies(7, page.getRecommendInformationList().get(0)));
        page.setRecommendInformationList(news);
        List<GoodsBean> goods = new ArrayList<>(page.getGoodsList());
        // Doubling the goods list makes the data longer than in the first test, while the grid
        // still shows 4 cells.
        goods.addAll(page.getGoodsList());
        page.setGoodsList(goods);
        ((IndexView) main.getCurrentFragment()).setdata(page);
        // Idling lets the view work of setdata finish before the plates are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(plate(main, R.id.ll_ad_container) instanceof HomeGoodsLinearLayout);
        assertTrue(plate(main, R.id.ll_match_container) instanceof HomeNewsLinearLayout);
        assertTrue(plate(main, R.id.ll_news_container) instanceof HomeADLinearLayout);
        assertTrue(plate(main, R.id.ll_guess_container) instanceof HomeMatchLinearLayout);
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rv_news)).getAdapter().getItemCount());
        assertEquals(4, ((GridView) main.findViewById(R.id.shop_rec_list)).getCount());

        // fewer plates: the goods plate moves up from the last slot
        page.setPlatePosition(new int[]{1, 4, 2, 3, 5});
        ((IndexView) main.getCurrentFragment()).setdata(page);
        // With {1, 5, 2, 3}, slot 2 (the match container) takes plate 5, goods, and slot 4 (the
        // guess container) takes plate 3, news. It is applied right after a five-entry order, so
        // the check covers going from five plates down to four.
        page.setPlatePosition(new int[]{1, 5, 2, 3});
        ((IndexView) main.getCurrentFragment()).setdata(page);
        assertTrue(plate(main, R.id.ll_match_container) instanceof HomeGoodsLinearLayout);
        assertTrue(plate(main, R.id.ll_guess_container) instanceof HomeNewsLinearLayout);
    }

    @Test
    public void moreMatchesScreenKeepsOneListWhenRecreated() throws Exception {
        MainActivityTest.launch();
        ActivityController<MoreActionActivity> c = Robolectric.buildActivity(MoreActionActivity.class).setup();
        // recreate rebuilds the activity from its saved state, fragments included, so a second
        // MatchView would mean a list was added on top of the restored one.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int lists = 0;
        for (android.support.v4.app.Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            lists += f instanceof MatchView ? 1 : 0;
        }
        assertEquals(1, lists);
        // Driving the controller through pause, stop and destroy ends the activity within the
        // test.
        c.pause().stop().destroy();
    }

    @Test
    public void failedLoadShowsRetryAndPullRefreshes() throws Exception {
        MainActivity main = MainActivityTest.launch();
        View content = main.findViewById(R.id.indext_swrf_ly);
        int port = AppTestSupport.backend.port();
        // Stopping the backend makes the next request fail; the port is kept so a new backend can
        // come up at the same address.
        AppTestSupport.backend.stop();
        MainActivityTest.pull(content);
        waitFor(() -> content.getVisibility() == View.GONE);
        // The failure view is taken as the last child of the content's parent, where it sits
        // beside the hidden content.
        View failed = ((ViewGroup) content.getParent()).getChildAt(((ViewGroup) content.getParent()).getChildCount() - 1);
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertTrue(failed.findViewById(R.id.nodataRetry).isShown());

        // The same port matters because the app's settings still hold the URLs that startBackend
        // built with it.
        AppTestSupport.backend = BackendServer.start(port);
        // The whole failure view takes the retry click, not only its nodataRetry child.
        failed.performClick();
        waitFor(() -> content.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.getVisibility());
    }

    @Test
    public void headerFollowsLoginAndLogout() throws Exception {
        MainActivity main = MainActivityTest.launch();
        TextView nickname = (TextView) main.findViewById(R.id.tv_nickname);
        // 未登录 is the header text while nobody is logged in; 小明 is the nickname the backend gives
        // for this phone number.
        assertEquals("未登录", nickname.getText().toString());
        AppTestSupport.signIn("13800000001", "123456");
        waitFor(() -> "小明".equals(nickname.getText().toString()));
        // Logging out through LoginManager is enough for the header to fall back, and the wait
        // allows for that change arriving after the call returns.
        LoginManager.getInstance().loginOut(main);
        waitFor(() -> "未登录".equals(nickname.getText().toString()));
    }

    @Test
    public void scanButtonNeedsLoginAndCamera() throws Exception {
        MainActivity main = MainActivityTest.launch();
        click(main, R.id.main_ib_scanning);
        // While logged out, the scan button leads to login instead of the scanner.
        nextStarted(LoginActivity.class);

        AppTestSupport.signIn("13800000001", "123456");
        click(main, R.id.main_ib_scanning);
        // Once logged in, with the camera granted at launch, the button opens QrCodeActivity2.
        nextStarted(QrCodeActivity2.class);

        // camera refused: a toast; refused for good: a dialog leading to the app's settings
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MainActivityTest.rationale(true, Manifest.permission.CAMERA);
        click(main, R.id.main_ib_scanning);
        answer(main, false);
        assertEquals(main.getString(R.string.camera_permission_warn), ShadowToast.getTextOfLatestToast());
        MainActivityTest.rationale(false, Manifest.permission.CAMERA);
        click(main, R.id.main_ib_scanning);
        answer(main, false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's positive button opens the system settings page that shows the app's
        // details.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }
}
