/*
 * Generic envelope that pairs a payload of type T with state, message and result strings.
 */
package com.evririo.pptdj.bean.response;

public class BaseHttpResult<T> {
    public String state;
    public String msg;
    public T data;
    public String result;
}
