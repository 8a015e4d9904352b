/*
 * Team-management actions that a click can trigger, each carrying the integer code that getValue
 * returns.
 */
package com.evririo.pptdj.menum;

public enum ETeamManagerClickType {

    //创建队伍
    CREATE_TEAM(0),

    //申请加入行会
    JOIN_TEAM(1),

    INVITE_JOIN__TEAM(2),

    TEAM_MEMBER_MANAGER(3),

    //行会信息编辑
    TEAM_INFO_EDIT(4),

    //行会解散
    DELETE_TEAM(5),

    //退出行会
    QUIT_TEAM(6),

    //离开队伍
    LEAVE_TEAM(6),;


    ETeamManagerClickType(int value) {
        this.value = value;
    }

    private int value;

    public int getValue() {
        return value;
    }
}
