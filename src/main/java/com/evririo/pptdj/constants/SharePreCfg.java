/*
 * String key names for stored values: visitor token, user, user token, a live-2D first-use flag,
 * login type and first install. As compile-time constants, their text reaches callers only when
 * those callers are recompiled.
 */
package com.evririo.pptdj.constants;

public class SharePreCfg {

    public static final String SHAREP_VISTOR_TOKEN_KEY = "sharep_vistor_token_key";
    public static final String SHAREP_USER_KEY = "sharep_user_key";
    public static final String SHAREP_USER_TOKEN_KEY = "sharep_user_token_key";

    public static final String SHAREP_LIVE_2D_FIRST_KEY = "sharep_live_2d_first_key";

    public static final String SP_LOGIN_TYPE_IS_PHONE = "loginTypeIsPhone";

    public static final String IS_FIRST_INSTALL = "isFirstInstall";

}
