/*
 * Fetches domain data and keeps it in a shared static field. loadDomain wraps HttpUtil.loadDomain,
 * moves the work that follows onto the io scheduler, and maps each DomainInfo to a Boolean: false
 * for null, otherwise true once updateDomain has replaced domainInfo. Until a load succeeds,
 * readers of domainInfo see the default empty instance.
 */
package com.evririo.pptdj.tools.http;

import com.evririo.pptdj.bean.DomainInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 处理域名的帮助类
 */
public class HttpDomainHelp {

    public static final String API_GET_DOMAIN_URL = "http://api.example";

    public static DomainInfo domainInfo = new DomainInfo();

    //上传文件地址
    public static String JSY_UPLOAD_BASE_URL = "ks3-cn-shanghai.ksyun.com";

    /**
     * 本类的主用功能：获取域名分析数据
     * 方法内部中根据新域名获取地址来加载域名数据
     */
    public static Observable loadDomain() throws Exception {
        // From here on, map and any later operators or subscriber callbacks run on an io thread,
        // so callers that need another thread must add their own observeOn.
        return HttpUtil.loadDomain()
                .observeOn(Schedulers.io())
                .map(new Function<DomainInfo, Boolean>() {
                    @Override
                    public Boolean apply(DomainInfo domainInfo) throws Exception {
                        if (domainInfo == null) {
                            return false;
                        } else {
                            updateDomain(domainInfo);
                            return true;
                        }
                    }
                });
    }

    //更新域名
    private static void updateDomain(DomainInfo domainInfo) {
        // Replaces the shared static instance, so later readers of domainInfo get the new object.
        HttpDomainHelp.domainInfo = domainInfo;
    }

}
