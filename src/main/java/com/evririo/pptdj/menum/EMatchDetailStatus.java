/*
 * Match status codes; NONE (-1) and ALL (0) lie outside the 1 to 9 range listed above, and there
 * is no lookup from a code back to a constant.
 */
package com.evririo.pptdj.menum;

//比赛状态（1未发布，2已发布，3报名中，4报名结束，5即将开赛,6比赛中，7比赛结束，8失效，9取消）
public enum EMatchDetailStatus {
    NONE(-1),
    ALL(0),
    NOPUBLISH(1),
    PUBLISHED(2),
    APPLYING(3),
    APPLY_FINISHED(4),
    WILL_BEGIN(5),
    IS_GOING_ON(6),
    GAME_FINISHED(7),
    LOSE_EFFICACY(8),
    CANCEL(9);

    private int value;

    EMatchDetailStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
