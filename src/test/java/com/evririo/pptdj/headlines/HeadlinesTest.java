/*
 * Robolectric tests of the main screen's headlines tab, run between MainActivityTest.begin and end
 * against the backend replacement. Small helpers reach into the tab: page picks one of its two
 * child fragments, adapter reads the BaseQuickAdapter behind a page's recycler view, and online
 * fakes the device's network state. One test pages through the news list, opens an item and
 * switches to the videos. The other covers the offline retry view, the scroll-to-top button and
 * pull to refresh, both online and offline.
 */
package com.evririo.pptdj.headlines;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evririo.pptdj.AppTestSupport;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.InfoV120.InfoDetail;
import com.evririo.pptdj.function.headlines.HeadlinesView;
import com.evririo.pptdj.function.main.MainActivity;
import com.evririo.pptdj.function.web.WebToolbarActivity;
import com.evririo.pptdj.main.MainActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import static com.evririo.pptdj.AppTestSupport.waitFor;
import static com.evririo.pptdj.main.MainActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H3: the headlines tab, its news and video lists. */
@RunWith(RobolectricTestRunner.class)
public class HeadlinesTest {

    @Before
    public void setUp() throws Exception {
        MainActivityTest.begin();
    }

    @After
    public void tearDown() {
        MainActivityTest.end();
    }

    /** The headlines tab's page i (0 news, 1 video). */
    private static View page(MainActivity main, int i) {
        // Child fragments are read in the order the tab added them, 0 for news and 1 for video. A
        // hidden page yields null, which lets a caller tell which page is showing.
        Fragment page = ((HeadlinesView) main.getCurrentFragment()).getChildFragmentManager().getFragments().get(i);
        return page.isHidden() ? null : page.getView();
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<InfoDetail, ?> adapter(View page) {
        // The unchecked cast relies on both pages using the recycler_view id and holding
        // InfoDetail rows.
        return (BaseQuickAdapter<InfoDetail, ?>) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter();
    }

    private static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online means a connected WIFI network; offline removes the active network altogether
        // (null) rather than marking one as disconnected.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0,
                true, android.net.NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void newsPagesOpenAnItemThenVideos() throws Exception {
        MainActivity main = MainActivityTest.launch();
        MainActivityTest.clickTab(main, 3);
        View news = page(main, 0);
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recycler_view);
        // page 1 (5 items) fills the screen; showing its last row asks for page 2, the last one
        waitFor(() -> adapter(news).getData().size() == 8);
        // Showing the last row must leave the count at 8, because page 2 is the last one and no
        // third page is loaded.
        list.scrollToPosition(7);
        settle(main);
        assertEquals(8, adapter(news).getData().size());
        for (int i = 0; i < 8; i++) {
            // Ids run in order from 101: row i has id 101 + i, which gives 101 to 108 across both
            // pages.
            assertEquals(101 + i, adapter(news).getData().get(i).getId());
        }

        // an item opens its page; its read count goes up
        list.scrollToPosition(0);
        settle(main);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        Intent page = MainActivityTest.nextStarted(WebToolbarActivity.class);
        assertEquals("资讯", page.getStringExtra("title"));
        assertTrue(AppTestSupport.fetch(page.getStringExtra("loadUrl")).contains("周末个人挑战赛开放报名"));
        settle(main);
        // Row 0 is bound again with its raised read count, 121, once its page has been opened.
        assertEquals("121", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_news_reader)).getText().toString());

        // the video page: type 2 items, each row's player set up
        TabLayout tabs = (TabLayout) main.findViewById(R.id.headlines_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        settle(main);
        // Switching tabs hides the news fragment, so page now returns null for it.
        assertTrue(page(main, 0) == null);
        View videos = page(main, 1);
        // The video list holds 4 items, and settle lets the first row bind before its title is
        // read.
        waitFor(() -> adapter(videos).getItemCount() == 4);
        settle(main);
        View first = ((RecyclerView) videos.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("决赛精彩集锦", ((TextView) first.findViewById(R.id.item_vedio_title)).getText().toString());
    }

    @Test
    public void refreshScrollToTopAndOfflineRetry() throws Exception {
        // Going offline before launch makes the news page's first load fail, so the list shows its
        // retry view.
        online(false);
        MainActivity main = MainActivityTest.launch();
        MainActivityTest.clickTab(main, 3);
        View news = page(main, 0);
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recycler_view);
        settle(main);
        View retry = list.findViewById(R.id.nodataRetry);
        assertTrue(retry.isShown());
        online(true);
        retry.performClick();
        // After going back online, retry loads both pages: 5 rows plus 3 rows makes 8.
        waitFor(() -> adapter(news).getData().size() == 8);

        // scrolled down, the button takes the list back to the top
        settle(main);
        View top = news.findViewById(R.id.scroll_to_top);
        // A 200-pixel scroll down is enough to bring up the scroll-to-top button.
        list.scrollBy(0, 200);
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        settle(main);
        // canScrollVertically(-1) returning false means the list cannot move further up, so it is
        // at the top.
        assertFalse(list.canScrollVertically(-1));
        assertEquals(View.GONE, top.getVisibility());

        // refresh: the pages loaded again in place of the list
        List<InfoDetail> before = adapter(news).getData();
        MainActivityTest.pull(news.findViewById(R.id.swipeRefreshLayout));
        // The identity check waits for a new data list, so the old 8 rows cannot satisfy the wait
        // before the refresh answers.
        waitFor(() -> adapter(news).getData() != before && adapter(news).getData().size() == 8);
        assertEquals(101, adapter(news).getData().get(0).getId());

        // refresh offline: the list gives way to the offline view
        online(false);
        MainActivityTest.pull(news.findViewById(R.id.swipeRefreshLayout));
        settle(main);
        // A refresh while offline clears the rows instead of keeping the old ones.
        assertTrue(adapter(news).getData().isEmpty());
        assertTrue(list.findViewById(R.id.nodataRetry).isShown());
        // back online, retry loads the pages again from the first, on both pages
        online(true);
        list.findViewById(R.id.nodataRetry).performClick();
        // Also waiting for id 101 in first place confirms that loading restarted from page 1.
        waitFor(() -> adapter(news).getData().size() == 8 && adapter(news).getData().get(0).getId() == 101);
        ((ViewGroup) ((TabLayout) main.findViewById(R.id.headlines_tab)).getChildAt(0)).getChildAt(1).performClick();
        settle(main);
        View videos = page(main, 1);
        videos.findViewById(R.id.nodataRetry).performClick(); // offline at the start too
        waitFor(() -> adapter(videos).getData().size() == 4);
        online(false);
        // The same offline refresh and retry cycle runs on the video page, ending with its 4 rows
        // back.
        MainActivityTest.pull(videos.findViewById(R.id.swipeRefreshLayout));
        settle(main);
        online(true);
        videos.findViewById(R.id.nodataRetry).performClick();
        waitFor(() -> adapter(videos).getData().size() == 4);
    }
}
