/*
 * Reports a login outcome: success with a result object, failure with a message, or cancellation.
 */
package com.evririo.pptdj.inf.qqwx;

public interface ILoginCallback {
    void loginSuccess(Object result);
    void loginFailed(String error);
    void loginCancel();
}
