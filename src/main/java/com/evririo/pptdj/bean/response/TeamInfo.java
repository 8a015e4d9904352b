/*
 * Represents a team that can be parcelled, holding its identity, leader, member counts, a member
 * list and several flags. equals treats two instances as equal when their TeamId values match, so
 * lookups by equals see different copies of the same team as one. writeToParcel writes base-class
 * state and then fifteen fields in a fixed order, and the Parcel constructor reads them back one
 * for one.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeamInfo extends BaseResponseInfo implements Parcelable {

    public long TeamNumber;
    public long TeamId;
    public String TeamLogo;
    public String TeamName;
    public long LeaderUserId;
    public int MemberCount;
    public int MaxMemberCount;
    public String LeaderUserNick;
    public int IsJoin;
    public List<UserInfo> TeamMemberList;
    public boolean isCheck = false;
    public boolean isSendApply = false;
    public int MatchRank;
    public int chooseCount;
    public boolean isRequestJoin = false;

    @Override
    public boolean equals(Object o) {
        // Only TeamId is compared; names, counts and flags are ignored. For example, two objects
        // with TeamId 7 but different TeamName compare equal. For null or any other type, the
        // check falls back to the inherited equals.
        if (o != null && o instanceof TeamInfo) {
            TeamInfo info = (TeamInfo) o;
            return TeamId == info.TeamId;
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class state goes first, matching super(in) in the constructor, so the two must
        // always change together.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.TeamNumber);
        dest.writeLong(this.TeamId);
        dest.writeString(this.TeamLogo);
        dest.writeString(this.TeamName);
        dest.writeLong(this.LeaderUserId);
        dest.writeInt(this.MemberCount);
        dest.writeInt(this.MaxMemberCount);
        dest.writeString(this.LeaderUserNick);
        dest.writeInt(this.IsJoin);
        dest.writeTypedList(this.TeamMemberList);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and read back as byte !=
        // 0.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSendApply ? (byte) 1 : (byte) 0);
        dest.writeInt(this.MatchRank);
        dest.writeInt(this.chooseCount);
        dest.writeByte(this.isRequestJoin ? (byte) 1 : (byte) 0);
    }

    public TeamInfo() {
    }

    protected TeamInfo(Parcel in) {
        super(in);
        this.TeamNumber = in.readLong();
        this.TeamId = in.readLong();
        this.TeamLogo = in.readString();
        this.TeamName = in.readString();
        this.LeaderUserId = in.readLong();
        this.MemberCount = in.readInt();
        this.MaxMemberCount = in.readInt();
        this.LeaderUserNick = in.readString();
        this.IsJoin = in.readInt();
        // Members are rebuilt with UserInfo.CREATOR, so the whole UserInfo parcel layout,
        // including its base state, is nested inside this one.
        this.TeamMemberList = in.createTypedArrayList(UserInfo.CREATOR);
        this.isCheck = in.readByte() != 0;
        this.isSendApply = in.readByte() != 0;
        this.MatchRank = in.readInt();
        this.chooseCount = in.readInt();
        this.isRequestJoin = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TeamInfo> CREATOR = new Parcelable.Creator<TeamInfo>() {
        @Override
        public TeamInfo createFromParcel(Parcel source) {
            return new TeamInfo(source);
        }

        @Override
        public TeamInfo[] newArray(int size) {
            return new TeamInfo[size];
        }
    };
}
