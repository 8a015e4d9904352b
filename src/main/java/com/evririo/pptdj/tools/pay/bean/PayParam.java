/*
 * Plain holder for a string payload and an int value, each read and written through its own getter
 * and setter.
 */
package com.evririo.pptdj.tools.pay.bean;

public class PayParam {

    private String Data;
    private int R;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public int getR() {
        return R;
    }

    public void setR(int r) {
        R = r;
    }
}
