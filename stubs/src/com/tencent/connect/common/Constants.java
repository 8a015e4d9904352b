// Stands in for the QQ Connect SDK's Constants.
package com.tencent.connect.common;

public class Constants {

    /** Request codes of the QQ screens whose results Tencent.onActivityResultData reads. */
    public static final int REQUEST_LOGIN = 1101;
    public static final int REQUEST_APPBAR = 1102;

    /** Keys of the sign-in answer. */
    public static final String PARAM_ACCESS_TOKEN = "access_token";
    public static final String PARAM_EXPIRES_IN = "expires_in";
    public static final String PARAM_OPEN_ID = "openid";
    /** When the token expires, in seconds since 1970. */
    public static final String PARAM_EXPIRES_TIME = "expires_time";
}
