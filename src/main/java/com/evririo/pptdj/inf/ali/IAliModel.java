/*
 * Pairs a payment call with a registered AliPayCallBack that receives the result map.
 */
package com.evririo.pptdj.inf.ali;

import android.app.Activity;

public interface IAliModel {
    void setAliPayCallBack(AliPayCallBack aliPayCallBack);
    void aliPay(Activity activity, String payInfo, boolean isShowLoading);
}
