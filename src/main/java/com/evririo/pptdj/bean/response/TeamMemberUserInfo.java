/*
 * Holds a member's user id, user number and nickname, and moves them through a Parcel as two longs
 * and a string. CREATOR calls the Parcel constructor, which reads UserId, UserNumber and NickName
 * in exactly the order writeToParcel writes them.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 队伍内成员信息
 */
public class TeamMemberUserInfo implements Parcelable {
    public long UserId;
    public long UserNumber;
    public String NickName;

    public TeamMemberUserInfo() {
    }

    protected TeamMemberUserInfo(Parcel in) {
        this.UserId = in.readLong();
        this.UserNumber = in.readLong();
        this.NickName = in.readString();
    }

    public static final Creator<TeamMemberUserInfo> CREATOR = new Creator<TeamMemberUserInfo>() {
        @Override
        public TeamMemberUserInfo createFromParcel(Parcel in) {
            return new TeamMemberUserInfo(in);
        }

        @Override
        public TeamMemberUserInfo[] newArray(int size) {
            return new TeamMemberUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor above; swapping the two longs would
        // silently exchange their values.
        dest.writeLong(this.UserId);
        dest.writeLong(this.UserNumber);
        dest.writeString(this.NickName);
    }
}
