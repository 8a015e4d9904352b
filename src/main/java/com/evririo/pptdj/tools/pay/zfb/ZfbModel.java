/*
 * Runs an Alipay payment for an order string on a new thread and then posts exactly one
 * Event.RefreshPayResult to EventBus. The event carries the success or failure sync URL from the
 * PayRequestInfo given at construction. Because it is posted from the worker thread, subscribers
 * that touch views need main-thread delivery.
 */
package com.evririo.pptdj.tools.pay.zfb;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.evririo.pptdj.event.Event;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 支付宝支付，结果通过 RefreshPayResult 交给网页：成功打开成功同步地址，否则打开失败同步地址
 */
public class ZfbModel {

    // 支付宝返回的 resultStatus，9000 为支付成功
    private static final String PAY_SUCCESS = "9000";

    private PayRequestInfo mPayRequestInfo;

    public ZfbModel(PayRequestInfo payRequestInfo) {
        mPayRequestInfo = payRequestInfo;
    }

    public void pay(final Activity activity, final String orderInfo) {
        // 支付调用会阻塞到支付结束，放在子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Any status other than "9000" counts as failure, including a cancel or a missing
                // resultStatus, since comparing against null gives false.
                if (PAY_SUCCESS.equals(result.get("resultStatus"))) {
                    EventBus.getDefault().post(new Event.RefreshPayResult(Event.RefreshPayResult.SUCCESS,
                            mPayRequestInfo.getPaySucessSyncUrl(), mPayRequestInfo.getPayResultShowType()));
                } else {
                    EventBus.getDefault().post(new Event.RefreshPayResult(Event.RefreshPayResult.FAIL,
                            mPayRequestInfo.getPayFailSyncUrl(), mPayRequestInfo.getPayResultShowType()));
                }
            }
        }).start();
    }
}
