package com.evririo.pptdj.bean.response;

import com.base.connect.http.bean.BaseResultWrapper;

/**
 * 接口返回结果：Code、Msg 在 BaseResultWrapper 中，Data 为解密后的数据
 */
public class ResultInfo<T> extends BaseResultWrapper {

    public T Data;
}
