/*
 * Maps scroll direction to an integer code and back. mapIntToValue scans the constants in
 * declaration order and returns the first whose code matches, falling back to UNKNOW, so 0 and any
 * unknown code such as 9 both give UNKNOW.
 */
package com.evririo.pptdj.menum;

public enum  EScrollOritation {

    /**
     * 未知
     */
    UNKNOW(0),

    /**
     * 向左边
     */
    HORIZONTAL_LEFT(1),

    /**
     * 向右边
     */
    HORIZONTAL_RIGHT(2),

    /**
     * 向上
     */
    VERTICAL_UP(3),

    /**
     * 向下
     */
    VERTICAL_DOWN(4),

    ;

    private int mIntValue;

    public static EScrollOritation mapIntToValue(final int intValue) {
        for (EScrollOritation value : EScrollOritation.values()) {
            if (intValue == value.getIntValue()) {
                return value;
            }
        }

        return UNKNOW;
    }

    EScrollOritation(int value) {
        mIntValue = value;
    }

    public int getIntValue() {
        return mIntValue;
    }

    @Override
    public String toString() {
        // String conversion gives the code, e.g. "3" for VERTICAL_UP.
        return String.valueOf(mIntValue);
    }
}
