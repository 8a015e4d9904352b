package com.evririo.pptdj.menum;

/**
 * Constants carry no number of their own, so reordering them changes ordinal().
 */
public enum ELoginStaute {
    E_NONE, //无状态
    E_START, //准备登录
    E_SUCCESS, //登录成功
    E_FAILD, //登录失败
    E_CANCEL //取消
}
