/*
 * WeChat entry point: init takes a context and app id, and wxPay sends six string order fields.
 * The stored pay callback can be read back through its getter.
 */
package com.evririo.pptdj.inf.qqwx;

import android.content.Context;

public interface IWX {
    void init(Context context, String appid);
    void wxPay(String partnerid, String prepayid, String noncestr,String timestamp, String package1, String sign);
    void setIwxPayCallBack(IWXPayCallBack iwxPayCallBack);
    IWXPayCallBack getIwxPayCallBack();
}
