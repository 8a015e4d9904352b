/*
 * Holds the app's startup configuration as one AppInitTotalInfo object and exposes its URLs,
 * cloud-storage settings and push keys through getters that tolerate missing data. The single
 * instance first fills that object from JSON cached in SharedPreferences, so the getters can
 * answer before the network does. loadInitData then fetches fresh data through HttpUtil.init,
 * replaces the object and rewrites the cache. After that fetch, whether it succeeds or fails, it
 * calls LoginManager.login. Until one of the two sources supplies data, the getters return null,
 * or a literal fallback for the push settings.
 */
package com.evririo.pptdj.tools.init;

import com.base.connect.jsons.JsonUtil;
import com.base.util.StringUtil;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.response.AppInitTotalInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.msg.push.PushManager;
import com.evririo.pptdj.tools.util.SharedPreUtil;

import io.reactivex.observers.DefaultObserver;

/**
 * 保存App初始化内容，以及客户端URL
 */
public class InitManager {

    /**
     * Null until the cached JSON parses or loadInitData succeeds, and every getter checks it
     * first. The network callback replaces it as a whole rather than merging, so after a refresh
     * all values come from the latest response.
     */
    private AppInitTotalInfo appInitInfo;

    /**
     * The Ks* getters below read from the AppInit section and return null while no configuration
     * has been loaded.
     */
    public String getKsYunAppKey(){
        if (null != appInitInfo) {
            return appInitInfo.AppInit.KsYunAppKey;
        } else {
            return null;
        }
    }

    public String getKsYunAppSecrete(){
        if (null != appInitInfo) {
            return appInitInfo.AppInit.KsYunSecretKey;
        } else {
            return null;
        }
    }

    public String getKsyBucket(){
        if (null != appInitInfo) {
            return appInitInfo.AppInit.KsYunBucketName;
        } else {
            return null;
        }
    }

    public String getKsyFolderName(){
        if (null != appInitInfo) {
            return appInitInfo.AppInit.KsYunFolderName;
        } else {
            return null;
        }
    }

    /**
     * Private, so only getInstance creates it. Reads the JSON that loadInitData caches under
     * AppInitTotalInfo's simple class name. If parsing throws, the stack trace is printed and
     * appInitInfo stays null, so the getters return null until loadInitData succeeds.
     */
    private InitManager() {
        String jsonInit = SharedPreUtil.getString(LocalApplication.getInstance(), AppInitTotalInfo.class.getSimpleName());
        try {
            appInitInfo = JsonUtil.parsData(jsonInit, AppInitTotalInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be volatile for the double-checked locking in getInstance. Without it, another thread
     * could see a non-null reference to an instance whose constructor has not finished.
     */
    private static volatile InitManager instance;

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * makes two threads racing on first use build only one instance.
     */
    public static InitManager getInstance() {
        if (instance == null) {
            synchronized (InitManager.class) {
                if (instance == null) {
                    instance = new InitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every URL getter follows this pattern: it needs both the configuration and its AppUrlList
     * section and returns null otherwise, so callers must handle null before opening a page.
     */
    public String getMatchDetailUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.MatchDetailUrl;
        } else {
            return null;
        }
    }

    public String getMatchApplyUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.MatchEnrollUrl;
        } else {
            return null;
        }
    }

    public String getMsgUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.MessageIndexUrl;
        } else {
            return null;
        }
    }

    public String getProtocolUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.ProtocolUrl;
        } else {
            return null;
        }
    }

    public String getMatchAgainstUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.MatchAgainstUrl;
        } else {
            return null;
        }
    }

    public String getScanMatchUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.MatchScanUrl;
        } else {
            return null;
        }
    }

    public String getPriMsgUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.PrivateLetterUrl;
        } else {
            return null;
        }
    }

    public String getStoreUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.ShopUserHostUrl;
        } else {
            return null;
        }
    }

    /**
     * Reads the same MallItemDetailUrl field as getMallItemDetailUrl, so both return the same
     * value.
     */
    public String getGoodsUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.MallItemDetailUrl;
        } else {
            return null;
        }
    }

    public String getSystemNoticeUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.MessageNoticeUrl;
        } else {
            return null;
        }
    }

    public String getAccountDetailUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.AccountDetailUrl;
        } else {
            return null;
        }
    }

    public String getPointIntroduceUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.PointIntroduceUrl;
        } else {
            return null;
        }
    }

    public String getAboutUsUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.AboutUsUrl;
        } else {
            return null;
        }
    }

    public String getMyOrderListUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.MyOrderListUrl;
        } else {
            return null;
        }
    }

    public String getMallListUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.MallListUrl;
        } else {
            return null;
        }
    }

    public String getUserAddressListUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.UserAddressListUrl;
        } else {
            return null;
        }
    }

    public String getMallItemDetailUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.MallItemDetailUrl;
        } else {
            return null;
        }
    }

    /**
     * Falls back to a fixed literal in two cases: when there is no configuration or AppInit
     * section, and when the server value is empty. For example, with AppInit present but an empty
     * AliCloudPushAndroidAppKey, the literal is returned rather than the empty value.
     */
    public String getAliPushKey() {
        String pushKey = "YOUR_ALI_PUSH_APP_KEY";
        if (null != appInitInfo && null != appInitInfo.AppInit) {
            pushKey = appInitInfo.AppInit.AliCloudPushAndroidAppKey;
            if (StringUtil.isEmpty(pushKey)) {
                pushKey = "YOUR_ALI_PUSH_APP_KEY";
            }
        }
        return pushKey;
    }

    /**
     * Uses the same fallback rule as getAliPushKey, applied to the push secret.
     */
    public String getAliPushSecret() {
        String secret = "YOUR_ALI_PUSH_APP_SECRET";
        if (null != appInitInfo && null != appInitInfo.AppInit) {
            secret = appInitInfo.AppInit.AliCloudPushAndroidSecretKey;
            if (StringUtil.isEmpty(secret)) {
                secret = "YOUR_ALI_PUSH_APP_SECRET";
            }
        }
        return secret;
    }

    /**
     * Defaults to "1" when the configuration or AppInit is missing, or when the stored channel is
     * empty. For example, a null appInitInfo gives "1", while a configured non-empty value is
     * returned unchanged.
     */
    public String getAliPushAndroidNoticationChannel() {
        String androidChannel = "1";
        if (null != appInitInfo && null != appInitInfo.AppInit) {
            androidChannel = appInitInfo.AppInit.AliCloudPushAndroidNotificationChannel;
            if (StringUtil.isEmpty(androidChannel)) {
                androidChannel = "1";
            }
        }
        return androidChannel;
    }

    /**
     * The outer catch handles only exceptions thrown while the request is built or subscribed to.
     * Request failures arrive in onError instead.
     */
    public void loadInitData() {
        try {
            HttpUtil.init().subscribe(new DefaultObserver<ResultInfo<AppInitTotalInfo>>() {
                @Override
                public void onNext(ResultInfo<AppInitTotalInfo> resultInfo) {
                    // The new data is stored before the channel is created and before caching, so
                    // the cached JSON and any later getter call see it. The cache key matches the
                    // one the constructor reads, so the next launch starts from this data.
                    InitManager.this.appInitInfo = resultInfo.Data;
                    //初始化通道
                    PushManager.getInstance().createNotificationChannel();
                    //缓存数据
                    SharedPreUtil.put(LocalApplication.getInstance(), AppInitTotalInfo.class.getSimpleName(), JsonUtil.objectToString(InitManager.this.appInitInfo));
                    // Login is chained after initialization, so the automatic sign-in starts only
                    // once this response has been handled.
                    LoginManager.getInstance().login();
                }

                @Override
                public void onError(Throwable e) {
                    // Sign-in still proceeds when initialization fails, using whatever
                    // configuration is already held, or none.
                    LoginManager.getInstance().login();
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getGuessTeamDetailUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.GuessTeamDetailUrl;
        } else {
            return null;
        }
    }

    public String getInfoDetailUrl() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppUrlList.InfoDetailUrl;
        } else {
            return null;
        }
    }

    /**
     * Returns null while no configuration is loaded; otherwise it returns the value from the
     * AppInit section.
     */
    public String getMpAppId() {
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppInit.MpAppId;
        } else {
            return null;
        }
    }

    /**
     * Same null rule as getMpAppId, returning the AppInit QQ app ID.
     */
    public String getQQAppId(){
        if (null != appInitInfo && null != appInitInfo.AppUrlList) {
            return appInitInfo.AppInit.QqAppId;
        } else {
            return null;
        }
    }
}
