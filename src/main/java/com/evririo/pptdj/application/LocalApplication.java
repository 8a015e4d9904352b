/*
 * Application object for the app: getInstance narrows the base class's shared instance to this
 * type, and init chains the domain request into InitManager's init request, then onKillProcess
 * ends the process.
 */
package com.evririo.pptdj.application;

import com.base.code.application.BaseApplication;
import com.evririo.pptdj.tools.http.HttpDomainHelp;
import com.evririo.pptdj.tools.init.InitManager;
import com.evririo.pptdj.tools.msg.push.PushManager;
import com.evririo.pptdj.tools.umeng.UmConfig;

import io.reactivex.functions.Consumer;

public class LocalApplication extends BaseApplication {

    /**
     * Throws ClassCastException if the base instance is not a LocalApplication.
     */
    public static LocalApplication getInstance() {
        return (LocalApplication) BaseApplication.getInstance();
    }

    /**
     * 启动初始化，由启动页调用：统计、推送，再取域名，取完（成功或失败）后请求 /Init，其后自动登录
     */
    public void init() {
        new UmConfig().config(this);
        PushManager.getInstance().init(this);
        try {
            // /Init 要用域名数据里的 InterfaceUrl，所以等域名请求结束再发
            HttpDomainHelp.loadDomain().onErrorReturnItem(false).subscribe(new Consumer() {
                @Override
                public void accept(Object isUpdated) {
                    // onErrorReturnItem(false) turns a failed domain request into an ordinary
                    // false item, so this runs on success and on failure alike; the item itself is
                    // ignored.
                    InitManager.getInstance().loadInitData();
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing reach here; later errors are
            // already mapped by onErrorReturnItem.
            e.printStackTrace();
        }
    }

    /**
     * 结束进程
     */
    public void onKillProcess() {
        // Kills the process at once, skipping normal lifecycle callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
