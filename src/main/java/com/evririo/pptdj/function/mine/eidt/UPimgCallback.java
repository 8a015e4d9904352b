/*
 * Reports whether an avatar upload succeeded or failed.
 */
package com.evririo.pptdj.function.mine.eidt;

public interface UPimgCallback {
    void success();
    void fail();
}
