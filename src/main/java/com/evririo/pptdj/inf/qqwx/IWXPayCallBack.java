/*
 * Reports a payment outcome: success or failure carries an object, and cancellation carries
 * nothing.
 */
package com.evririo.pptdj.inf.qqwx;

public interface IWXPayCallBack {
    void onPaySuceess(Object result);
    void onPayFailed(Object error);
    void onPayCancel();
}
