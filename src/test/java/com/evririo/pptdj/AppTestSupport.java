package com.evririo.pptdj;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.function.guide.GuideActivity;
import com.evririo.pptdj.function.main.MainActivity;
import com.evririo.pptdj.menum.ELoginType;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.init.InitManager;
import com.evririo.pptdj.tools.login.LoginManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.observers.DefaultObserver;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the backend replacement on loopback, the settings that point the app at it, a wait that
 * runs the main looper while replies come in, and the system's part in starting activities.
 */
public final class AppTestSupport {

    public static BackendServer backend;

    /** Starts a backend with fresh state and points the app's settings at it. */
    public static BackendServer startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("pptdj.domain.url", backend.url());
        System.setProperty("pptdj.api.url", backend.url()); // the hosts used before the domain lookup answers
        System.setProperty("pptdj.res.url", backend.url() + "res/");
        System.setProperty("pptdj.ks3.endpoint", "127.0.0.1:" + backend.port());
        System.setProperty("pptdj.qq.graph", "http://127.0.0.1:" + backend.port()); // no trailing "/", as graph.qq.com
        // the app's singletons outlive a test: each test starts logged out
        LoginManager.getInstance().clearData();
        return backend;
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** Runs one of the app's own requests to its reply and returns the reply's Data. */
    public static Object call(Observable<?> request) throws Exception {
        Object[] reply = new Object[1];
        request.subscribe(r -> reply[0] = r, e -> reply[0] = e);
        waitFor(() -> reply[0] != null);
        if (reply[0] instanceof Throwable) {
            throw new AssertionError((Throwable) reply[0]);
        }
        return ((ResultInfo<?>) reply[0]).Data;
    }

    /** The page the backend serves at this URL, as the app's web view would load it. */
    public static String fetch(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Starts the activity that the given one asks the system for (waiting for the ask), as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the app as a user would: the launcher screen, permissions granted, then the main screen. */
    public static MainActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        return next(guide);
    }

    /** The app's start-up work without the launcher screen: domain lookup, then /Init (and auto-login). */
    public static void initApp() throws Exception {
        LocalApplication.getInstance().init();
        // singletons outlive a test: wait for this backend's config, not an earlier one
        waitFor(() -> String.valueOf(InitManager.getInstance().getMallListUrl()).startsWith(backend.url()));
    }

    /** Logs in by phone and password through the app's own login call and LoginManager, in place of anyone logged in. */
    public static void signIn(String phone, String password) throws Exception {
        LoginManager.getInstance().clearData();
        HttpUtil.login(1, phone, password, "", "").subscribe(new DefaultObserver() {
            @Override
            public void onNext(Object result) {
                LoginManager.getInstance().loginSuccess(result, ELoginType.E_ACCOUNT);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        });
        waitFor(() -> LoginManager.getInstance().isLogin());
    }

    /** Makes the WeChat app present, signed and naming its pay screen as the SDK expects WeChat to. */
    public static void installWeChat() throws Exception {
        Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
        info.signatures = new Signature[]{new Signature((String) f.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat hands its answer back through the SDK's channel to the app's wxapi screen for it, which is started. */
    public static <A extends Activity> A weChatAnswers(BaseResp resp, Class<A> entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=" + InitManager.getInstance().getMpAppId();
        args.bundle = bundle;
        if (!MMessageActV2.send(app, args)) {
            throw new AssertionError("WeChat's answer not sent");
        }
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (!entry.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(intent.toString());
        }
        return Robolectric.buildActivity(entry, intent).setup().get();
    }
}
