package com.evririo.pptdj.tools.http;

import com.evririo.pptdj.bean.DomainInfo2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 处理域名的帮助类
 */
public class HttpDomainHelp {

    public static final String API_GET_DOMAIN_URL = "http://api.example";

    public static DomainInfo2 domainInfo2 = new DomainInfo2();

    //上传文件地址
    public static String JSY_UPLOAD_BASE_URL = "ks3-cn-shanghai.ksyun.com";

    /**
     * 本类的主用功能：获取域名分析数据
     * 方法内部中根据新域名获取地址来加载域名数据
     */
    public static Observable loadDomain() throws Exception {
        // Emits true after storing a non-null domain, or false with the stored domain left as is.
        return HttpUtil.loadDomain()
                .observeOn(Schedulers.io())
                .map(new Function<DomainInfo2, Boolean>() {
                    @Override
                    public Boolean apply(DomainInfo2 domainInfo2) throws Exception {
                        if (domainInfo2 == null) {
                            return false;
                        } else {
                            updateDomain(domainInfo2);
                            return true;
                        }
                    }
                });
    }

    //更新域名
    private static void updateDomain(DomainInfo2 domainInfo2) {
        // Replaces the shared static instance, so later readers of domainInfo2 get the new object.
        HttpDomainHelp.domainInfo2 = domainInfo2;
    }

}
