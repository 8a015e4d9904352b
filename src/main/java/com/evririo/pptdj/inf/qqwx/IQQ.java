/*
 * QQ entry point, set up with an activity and app id before qqPay is called.
 */
package com.evririo.pptdj.inf.qqwx;

import android.app.Activity;

public interface IQQ {
    void init(Activity activity, String appid);
    void qqPay();
}
