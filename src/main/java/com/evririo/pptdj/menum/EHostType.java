/*
 * Maps host kinds to integer codes 0 to 2, with NONE as 0.
 */
package com.evririo.pptdj.menum;

public enum EHostType {

    NONE(0),
    /**
     * 官方队长
     */
    OFFICIAL(1),

    /**
     * 非官方主办
     */
    UNOFFICIAL(2),
    ;

    private int value;

    EHostType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
