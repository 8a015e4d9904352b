/*
 * Callback that receives a payment result as a map of string keys to string values.
 */
package com.evririo.pptdj.inf.ali;

import java.util.Map;

public interface AliPayCallBack {
    void onPayResult(Map<String, String> resultObj);
}
