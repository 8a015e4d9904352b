/*
 * Maps share targets to integer codes 0 to 4, with E_SHARE_NONE as 0 for no target.
 */
package com.evririo.pptdj.menum;

public enum EShareType {
    E_SHARE_NONE(0),//无
    E_SHARE_QQ_SESSION(1),//QQ好友
    E_SHARE_QQ_ZONE(2),//QQ空间
    E_SHARE_WX_SESSION(3),//微信好友
    E_SHARE_WX_ZONE(4),//微信朋友圈
    ;

    EShareType(int value) {
        this.value = value;
    }

    private int value;

    public int getValue() {
        return value;
    }
}
