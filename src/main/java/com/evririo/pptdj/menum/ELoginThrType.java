/*
 * Maps third-party login kinds to integer codes, with E_NONE as 0; there is no lookup from a code
 * back to a constant.
 */
package com.evririo.pptdj.menum;

public enum ELoginThrType {
    E_NONE(0),//无
    E_QQ(1),
    E_WX(2),
    ;

    ELoginThrType(int valueType) {
        this.valueType = valueType;
    }

    private int valueType;

    public int getValue() {
        return valueType;
    }

}
