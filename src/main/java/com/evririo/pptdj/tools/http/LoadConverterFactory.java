/*
 * Retrofit converter factory that hands every response body, whatever its type or annotations, to
 * a LoadResponseBodyConverter for the requested type. Request bodies are left to other factories.
 */
package com.evririo.pptdj.tools.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 本工厂是用于处理项目后台返回的JSON数据为本地对象
 */
public class LoadConverterFactory extends Converter.Factory {

    public static LoadConverterFactory create() {
        return new LoadConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new LoadResponseBodyConverter<>(type);
    }

}
