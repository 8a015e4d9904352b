/*
 * Converts a Retrofit response body in two stages. It reads the whole body as UTF-8 text, parses
 * it into a MyResultInfo wrapper and calls decode on it, then parses the wrapper's getJson string
 * into the target type.
 */
package com.evririo.pptdj.tools.http;

import com.base.connect.jsons.JsonUtil;
import com.evririo.pptdj.bean.response.MyResultInfo;
import com.evririo.pptdj.tools.util.CLog;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

/**
 * 本类属于自定义转换器，原始数据通过此类进转换把JSON数据转为JAVA实体类
 */
public class LoadResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private Type type;

    public LoadResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource bufferedSource = Okio.buffer(value.source());
        String tempStr = bufferedSource.readUtf8();
        bufferedSource.close();
        MyResultInfo resultStrInfo = JsonUtil.parsData(tempStr,MyResultInfo.class);
        // If decode() throws, the error goes to the caller as an IOException.
        try {
            resultStrInfo.decode();
        } catch (Exception e) {
            // Wrapping the exception fits convert's IOException-only signature, so decode failures
            // reach Retrofit as I/O errors.
            throw new IOException(e);
        }
        String json = resultStrInfo.getJson();

        T result = JsonUtil.parsData(json,type);
        CLog.d(getClass().getSimpleName(), "result--"+json);
        return result;
    }


}
