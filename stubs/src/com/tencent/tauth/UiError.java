// Stands in for the QQ Connect SDK's UiError.
package com.tencent.tauth;

/**
 * The error a failed QQ request reports. The sign-in stand-in never fails, so nothing creates one.
 */
public class UiError {
}
