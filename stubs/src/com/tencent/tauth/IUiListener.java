// Stands in for the QQ Connect SDK's IUiListener.
package com.tencent.tauth;

/**
 * Receives the answer of a QQ request: a JSONObject on success.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
