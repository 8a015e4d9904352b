// Stands in for the QQ Connect SDK's QQToken.
package com.tencent.connect.auth;

/**
 * The signed-in QQ user's token. The stand-in UserInfo needs nothing from it, so it holds nothing.
 */
public class QQToken {
}
