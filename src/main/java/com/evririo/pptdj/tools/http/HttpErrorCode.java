/*
 * Integer error codes from the server, kept as named constants that callers compare against.
 */
package com.evririo.pptdj.tools.http;

public class HttpErrorCode {
    /**
     * 表示已在游戏中
     */
    public static final int HAS_IN_GAME_PLAY = 2020;

    /**
     * 红包余额不足
     */
    public static final int RED_ENVELOP_START_NO_ENOUGH = 6001;

    /** 红包已经抢完了 */
    public static final int RED_ENVELOP_GRAB_EMPTY = 6003;

}
