/*
 * Maps match type to codes 1 and 2; there is no constant for 0.
 */
package com.evririo.pptdj.menum;

/**
 * 个人、团体
 */
public enum EMatchType {
    PERSONAL(1),
    TEAM(2);

    private int value;

    EMatchType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
