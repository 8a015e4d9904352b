/*
 * Drives the start-up screens, app updates, push-notification taps, the bottom tabs, the drawer
 * and the back key under Robolectric against the test backend. begin and end bracket each test.
 * start walks GuideActivity on to MainActivity, waits for the home page and records the controller
 * in started so that end can destroy it. request and answer play the system's permission dialog by
 * taking the permission intent the activity started and feeding a result back into it, while
 * rationale sets what the platform reports for "don't ask again". Most steps idle the main looper
 * or poll with waitFor because the app's network and UI work finishes asynchronously.
 */
package com.evririo.pptdj.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.evririo.pptdj.AppTestSupport;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.DomainInfo;
import com.evririo.pptdj.constants.FilePathCfg;
import com.evririo.pptdj.function.guide.GuideActivity;
import com.evririo.pptdj.function.headlines.HeadlinesView;
import com.evririo.pptdj.function.indext.CustomGSYVideoPlayer;
import com.evririo.pptdj.function.indext.IndexView;
import com.evririo.pptdj.function.login.LoginActivity;
import com.evririo.pptdj.function.main.MainActivity;
import com.evririo.pptdj.function.main.MainActivityPresenter;
import com.evririo.pptdj.function.mall.MallView;
import com.evririo.pptdj.function.match.MatchDetailActivity;
import com.evririo.pptdj.function.match.MatchView;
import com.evririo.pptdj.function.mine.MineView;
import com.evririo.pptdj.function.update.UpdateView;
import com.evririo.pptdj.function.web.WebNoToolbarActivity;
import com.evririo.pptdj.function.web.WebToolbarActivity;
import com.evririo.pptdj.tools.http.HttpDomainHelp;
import com.evririo.pptdj.tools.init.InitManager;
import com.evririo.pptdj.tools.util.SharedPreUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import static com.evririo.pptdj.AppTestSupport.fetch;
import static com.evririo.pptdj.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1 launch, S3 update, S4 push tap, H1 tabs, drawer and back key. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The permissions GuideActivity asks for at launch, in the order the first test expects; start
     * grants them beforehand so the guide goes straight on.
     */
    static final String[] GUIDE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Static so that end can reach the controllers start created; end empties it after each test.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    /** A fresh backend, logged out, nothing killed. */
    public static void begin() throws Exception {
        AppTestSupport.startBackend();
        // Without this, a process kill recorded in an earlier test would still read as killed
        // here.
        ShadowProcess.clearKilledProcesses();
    }

    /** Destroys what the test started (so its subscribers leave the event bus) and stops the backend. */
    public static void end() {
        for (ActivityController<?> c : started) {
            try {
                // Steps the activity through its normal teardown order; a controller whose
                // activity is already destroyed throws, which is ignored.
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        started.clear();
        AppTestSupport.backend.stop();
    }

    /** Launches the app with this launcher intent (permissions granted) and waits for the home page. */
    public static ActivityController<MainActivity> start(Intent launch) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With everything granted up front the guide opens no permission dialog and moves straight
        // on to the main screen.
        shadowOf(app).grantPermissions(GUIDE_PERMISSIONS);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        // the start-up work has found this backend (domain, then /Init)
        waitFor(() -> String.valueOf(InitManager.getInstance().getMallListUrl()).startsWith(AppTestSupport.backend.url()));
        // MainActivity is built from the very intent the guide started, so launch extras such as a
        // pushed notification's data reach it.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup();
        started.add(c);
        // Goods in the home page's container mean the page has loaded its data from the backend.
        waitFor(() -> ((ViewGroup) c.get().findViewById(R.id.ll_goods_container)).getChildCount() > 0);
        return c;
    }

    public static MainActivity launch() throws Exception {
        return start(new Intent(Intent.ACTION_MAIN)).get();
    }

    /** The system's permission dialog the activity has just opened (taken off the started list). */
    public static Intent request(Activity activity) throws Exception {
        // The request may be started only after asynchronous work, hence the wait.
        // getNextStartedActivity then takes it off the list, so later checks of started activities
        // do not see it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent dialog = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
        return dialog;
    }

    /** Answers the permission dialog the activity has just opened, as the user would. */
    public static void answer(Activity activity, boolean grant) throws Exception {
        answer(activity, request(activity), grant);
    }

    /**
     * One result per requested permission, all granted or all denied. A grant also updates the
     * app's permission state, because code that checks permissions later reads that state, not
     * this result. The looper is then idled so the activity's result callback runs before the
     * caller goes on.
     */
    static void answer(Activity activity, Intent dialog, boolean grant) {
        String[] permissions = dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[permissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the system shows a rationale, i.e. the user has not ticked "don't ask again". */
    public static void rationale(boolean show, String... permissions) {
        // Set per permission, since the platform answers the rationale question one permission at
        // a time.
        for (String p : permissions) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(p, show);
        }
    }

    /**
     * Takes the next intent started anywhere in the app and fails unless it targets the given
     * class.
     */
    public static Intent nextStarted(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void clickTab(MainActivity main, int position) {
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull far enough to refresh: the layout calls its refresh listener. */
    public static void pull(View swipeRefreshLayout) throws Exception {
        // The listener is a private field, so reflection reaches it; calling onRefresh directly
        // does what a long enough pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefreshLayout)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets animations end: the drawer slides as the screen is drawn. */
    public static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        // The bitmap only gives the window a canvas of its own size to draw into, and is then
        // dropped; drawing is what moves the drawer along.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * FilePathCfg fixed the download folder when it was first loaded, maybe in an earlier test with
     * another external storage: the system's external storage is put back there, and the file provider
     * made to read it again, as on a phone where it does not move.
     */
    private static void keepExternalStorage() throws Exception {
        // The parent of FilePathCfg.FILE_DIR becomes the external storage again, so the download
        // folder lies inside it once more.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(FilePathCfg.FILE_DIR).getParent());
        // FileProvider caches its path setup statically; emptying the cache makes it build the
        // setup again from the storage set above.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static Dialog dialog() {
        // Idling first lets any pending dialog show before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The user opens a pushed notification: the push service's broadcast, then the screen the app asks for. */
    private static Intent tap(Class<?> screen, int type, String data) throws Exception {
        // The push extras are a JSON object whose PushType holds the type as a string and whose
        // Data holds the type's own JSON.
        String extras = new JSONObject().put("PushType", String.valueOf(type)).put("Data", data).toString();
        Application app = RuntimeEnvironment.getApplication();
        // Sent only to this app's package under the push library's notification-opened action. The
        // app's receiver then starts a screen, which nextStarted checks.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra("title", "pptdj").putExtra("extraMap", extras));
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(screen);
    }

    @Test
    public void launchAsksPermissionsThenOpensMainWithTheLaunchExtras() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("from", "launcher")).setup().get();
        Intent request = request(guide);
        assertEquals(Arrays.asList(GUIDE_PERMISSIONS),
                Arrays.asList(request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
        // Nothing is started while the permission question is open.
        assertNull(shadowOf(guide).peekNextStartedActivity());

        answer(guide, request, true);
        Intent main = nextStarted(MainActivity.class);
        assertEquals("launcher", main.getStringExtra("from"));
        assertTrue(guide.isFinishing());
        // The first-install flag is cleared once the guide has gone on.
        assertFalse(SharedPreUtil.getBoolean(guide, "isFirstInstall"));
        // the start-up work found this backend; the main screen loads the home page from it
        waitFor(() -> HttpDomainHelp.domainInfo.InterfaceUrl.equals(AppTestSupport.backend.url()));
        // The main screen is built by hand from the guide's intent because Robolectric does not
        // start the activity itself.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup();
        started.add(c);
        waitFor(() -> ((ViewGroup) c.get().findViewById(R.id.ll_goods_container)).getChildCount() > 0);
    }

    @Test
    public void permissionGateAndFirstInstallNotificationCheck() throws Exception {
        // plain denial: the process ends
        rationale(true, GUIDE_PERMISSIONS);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, new Intent()).setup().get();
        answer(guide, false);
        // With a rationale available, a denial ends the process and starts no screen.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(shadowOf(guide).peekNextStartedActivity());

        // "don't ask again": a dialog whose button opens the app's settings and ends the process
        ShadowProcess.clearKilledProcesses();
        rationale(false, GUIDE_PERMISSIONS);
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class, new Intent()).setup().get();
        answer(again, false);
        // With no rationale the process is not ended yet; a dialog comes first.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(again).getNextStartedActivity().getAction());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // first install with notifications off: the main screen waits for the notice's answer, once
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setNotificationsEnabled(false);
        GuideActivity first = Robolectric.buildActivity(GuideActivity.class, new Intent()).setup().get();
        answer(first, true);
        // Permissions are granted, but the main screen is not started until the notifications
        // notice is answered.
        assertNull(shadowOf(first).peekNextStartedActivity());
        AlertDialog notice = (AlertDialog) dialog();
        // The negative button dismisses the notice, and only then is MainActivity started.
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        nextStarted(MainActivity.class);
        // A later start is no longer a first install, so the main screen opens without a new
        // notice; the latest dialog is still the old one.
        Robolectric.buildActivity(GuideActivity.class, new Intent()).setup();
        nextStarted(MainActivity.class);
        assertTrue(dialog() == notice);
    }

    @Test
    public void newerVersionAtStartDownloadsAndInstalls() throws Exception {
        // Keeps the download folder under the storage the file provider serves, so the install
        // intent can point at the downloaded file.
        keepExternalStorage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        launch();
        waitFor(() -> dialog() instanceof UpdateView);
        Dialog update = dialog();
        assertEquals("v1.1", ((TextView) update.findViewById(R.id.tv_update_version)).getText().toString());
        update.findViewById(R.id.tv_update_ok).performClick();
        // Accepting closes the dialog and starts the download, whose end is the install intent
        // awaited next.
        assertFalse(update.isShowing());

        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is named after the package and the version, in FILE_TEMP_DIR. Opening it as a
        // zip and finding version.txt shows the backend's file arrived whole.
        File apk = new File(FilePathCfg.FILE_TEMP_DIR, "com.evririo.pptdj_1.1.apk");
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(zip.getEntry("version.txt") != null);
        }
    }

    @Test
    public void updateRules() throws Exception {
        keepExternalStorage();
        // not newer than the installed version: no dialog
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        AppTestSupport.backend.publishVersion("1", 1);
        MainActivity main = launch();
        assertFalse(dialog() instanceof UpdateView);

        // the drawer's check says so, and shows a newer one, forced (no cancel, not dismissable)
        AppTestSupport.signIn("13800000001", "123456");
        main.findViewById(R.id.check_update_version).performClick();
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.backend.publishVersion("3", 2);
        main.findViewById(R.id.check_update_version).performClick();
        waitFor(() -> dialog() instanceof UpdateView);
        Dialog update = dialog();
        // A forced update hides the cancel view and cannot be dismissed by back or an outside tap.
        assertEquals(View.GONE, update.findViewById(R.id.tv_update_cancel).getVisibility());
        assertFalse(shadowOf(update).isCancelable());

        // without leave to install, the system's page is asked for; its answer installs
        update.findViewById(R.id.tv_update_ok).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent request = shadowOf(main).getNextStartedActivity();
        // Without leave to install unknown apps, the app opens the system page for that leave
        // before installing.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, request.getAction());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // The user grants the leave on that page and returns; the app then starts the install
        // intent at once.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent());
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
    }

    /** S2: until the domain lookup answers (here it never does), requests go to the default hosts, set to this machine. */
    @Test
    public void requestsBeforeTheDomainLookupAnswersReachTheServer() throws Exception {
        HttpDomainHelp.domainInfo = new DomainInfo(); // as in a new process
        // The domain lookup goes to a port on this machine the test does not serve, so no answer
        // arrives. The update dialog appearing proves requests went to the default hosts anyway.
        System.setProperty("pptdj.domain.url", "http://127.0.0.1:1/");
        AppTestSupport.backend.publishVersion("3", 1);
        launch();
        waitFor(() -> dialog() instanceof UpdateView);
    }

    @Test
    public void pushTapOpensTheScreenItsTypeNames() throws Exception {
        // the app not running: it starts as from the launcher, which hands the push on to the main screen
        MainActivityPresenter.isAlive = false; // as in a new process: main screens of earlier tests are not torn down
        // With the app not running, the tap starts GuideActivity; start takes that intent on to
        // the main screen, which opens push type 2's match detail with matchId 3 from the data.
        ActivityController<MainActivity> c = start(tap(GuideActivity.class, 2, "{\"MatchId\":3}"));
        assertEquals(3L, nextStarted(MatchDetailActivity.class).getExtras().getLong("matchId"));

        // while running: the main screen gets each new push
        c.newIntent(tap(MainActivity.class, 3, "{\"NewsId\":101}"));
        Intent info = nextStarted(WebToolbarActivity.class);
        assertEquals("精彩内容", info.getStringExtra("title"));
        assertTrue(fetch(info.getStringExtra("loadUrl")).contains("\"InfoId\":101"));
        // Type 4 opens the same kind of page in the web screen without a toolbar.
        c.newIntent(tap(MainActivity.class, 4, "{\"NewsId\":102}"));
        assertTrue(fetch(nextStarted(WebNoToolbarActivity.class).getStringExtra("loadUrl")).contains("\"InfoId\":102"));
        String link = "{\"LinkUrl\":\"" + AppTestSupport.backend.url() + "page/AboutUs\"}";
        // Type 1 opens a link, but only for a logged-in user: logged out, the login screen opens
        // instead, and after signIn the same push opens the linked page.
        c.newIntent(tap(MainActivity.class, 1, link));
        nextStarted(LoginActivity.class);
        AppTestSupport.signIn("13800000001", "123456");
        c.newIntent(tap(MainActivity.class, 1, link));
        assertTrue(fetch(nextStarted(WebToolbarActivity.class).getStringExtra("loadUrl")).contains("<h3>AboutUs</h3>"));
    }

    @Test
    public void tabsAndTheStoreTab() throws Exception {
        MainActivity main = launch();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_tab);
        // Pages are listed by tab position 0 to 3. The order 3, 1, 2, 0, 2 visits every tab and
        // returns to one already shown.
        Class<?>[] pages = {IndexView.class, MallView.class, MatchView.class, HeadlinesView.class};
        for (int i : new int[]{3, 1, 2, 0, 2}) {
            clickTab(main, i);
            assertEquals(pages[i], main.getCurrentFragment().getClass());
            assertTrue(main.getCurrentFragment().isVisible());
        }

        // store: login first; the selection snaps back
        clickTab(main, 4);
        nextStarted(LoginActivity.class);
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(MatchView.class, main.getCurrentFragment().getClass());

        // logged in: location asked for, then the store page
        AppTestSupport.signIn("13800000001", "123456");
        // Denying fine location makes the store tab ask for it; granting it in answer opens the
        // store page.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        clickTab(main, 4);
        answer(main, true);
        Intent store = nextStarted(WebToolbarActivity.class);
        assertEquals("门店", store.getStringExtra("title"));
        assertTrue(fetch(store.getStringExtra("loadUrl")).contains("<h3>ShopUserHost</h3>"));
        assertEquals(0, tabs.getSelectedTabPosition());

        // a denial ends the process
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        rationale(true, Manifest.permission.ACCESS_FINE_LOCATION);
        clickTab(main, 4);
        answer(main, false);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void drawerAndBackKey() throws Exception {
        MainActivity main = launch();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawable_main);
        View mine = main.findViewById(R.id.mine_view);
        // Tapping the nickname opens the drawer, and settle lets its slide finish.
        main.findViewById(R.id.tv_nickname).performClick();
        settle(main);
        assertTrue(drawer.isDrawerOpen(mine));

        // back: full-screen video first, then the drawer, then two presses within 2 s
        new CustomGSYVideoPlayer(main).startWindowFullscreen(main, true, true);
        // The first back press only leaves full-screen video; the drawer stays open.
        main.onBackPressed();
        assertFalse(GSYVideoManager.isFullState(main));
        assertTrue(drawer.isDrawerOpen(mine));
        // The next press closes the drawer and shows no exit toast yet.
        main.onBackPressed();
        settle(main);
        assertFalse(drawer.isDrawerVisible(mine));
        assertNull(ShadowToast.getLatestToast());
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        // Three seconds pass, outside the 2 s window, so the next press counts as a first press
        // again and does not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A second press within 2 s of the one before finishes the main screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreationKeepsOneMineView() throws Exception {
        ActivityController<MainActivity> c = start(new Intent(Intent.ACTION_MAIN));
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int mineViews = 0;
        // Recreation restores the fragments the activity had. Exactly one MineView fragment, and
        // one child in mine_view, shows the activity did not add a second one.
        for (android.support.v4.app.Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            mineViews += f instanceof MineView ? 1 : 0;
        }
        assertEquals(1, mineViews);
        assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.mine_view)).getChildCount());
    }
}
