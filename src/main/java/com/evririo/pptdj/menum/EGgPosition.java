/*
 * Holds ad positions with their integer codes; MAIN_TOP is 1.
 */
package com.evririo.pptdj.menum;

public enum EGgPosition {

    /**
     * 首页顶部
     */
    MAIN_TOP(1),;

    private int value;

    EGgPosition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
