package com.evririo.pptdj.menum;

public enum EGameType {

    E_ALL(0),//全部
    E_WAIT_PUBLISH(1),//未发布
    E_PUBLISH(2),//已发布
    E_SIGN_UP(3),//报名中
    E_SIGN_UP_FINISH(4),//报名结束
    E_GAME_START_SOON(5),//即将开赛
    E_GAMING(6),//比赛中
    E_GAME_FINISH(7),//比赛结束
    E_GAME_INVALID(8),//失效
    E_GAME_CANCEL(9),//取消
    ;

    EGameType(int valueType) {
        this.valueType = valueType;
    }

    private int valueType;

    /**
     * Returns the declared number, which here equals the ordinal (0 to 9). There is no lookup from
     * an int.
     */
    public int getValue() {
        return this.valueType;
    }

}
