/*
 * Maps MD5 check kinds to integer codes and back. Codes don't follow declaration order (E_GIFT is
 * 3, E_PAY is 2), so ordinal() is not the code.
 */
package com.evririo.pptdj.menum;

/**
 * MD5校验字段，以区分是 游戏、活动、......
 */
public enum EAppMd5Type {

    /**
     * APP类型
     */
    E_APP(1),

    /**
     * 礼包类型
     */
    E_GIFT(3),

    /**
     * 支付类型
     */
    E_PAY(2),

    /**
     * 消息类型
     */
    E_MSG(4),;

    private int mIntValue;

    public static EAppMd5Type mapIntToValue(final int intValue) {
        for (EAppMd5Type value : EAppMd5Type.values()) {
            if (intValue == value.getIntValue()) {
                return value;
            }
        }

        // Any unmatched code, e.g. 7, falls back to E_APP.
        return E_APP;
    }

    EAppMd5Type(int value) {
        mIntValue = value;
    }

    public int getIntValue() {
        return mIntValue;
    }

    @Override
    public String toString() {
        // Printing or concatenating a constant gives its code, e.g. "3" for E_GIFT, not its name.
        return String.valueOf(mIntValue);
    }
}
