/*
 * Maps payment channels to integer codes, WeChat 1 and Alipay 2.
 */
package com.evririo.pptdj.menum;

public enum EPayType {
    E_WX_PAY(1),
    E_ALI_PAY(2), ;

    private int value;

    EPayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
