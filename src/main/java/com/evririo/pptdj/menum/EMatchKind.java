/*
 * Maps match kinds to integer codes 0 to 3, with NONE as 0.
 */
package com.evririo.pptdj.menum;

public enum EMatchKind {
    NONE(0),//默认
    SINGLE(1),
    BIG_MATCH(2),
    ACTIVITY(3);

    private int value;

    EMatchKind(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
