/*
 * Holds two entry lists, users and teams, and parcels them back to back with the user list first.
 * The Parcel constructor must rebuild them in that same order.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 参赛、通过名单
 */
public class JoinListInfo implements Parcelable {

    /**
     * 用户参赛名单
     */
    public List<UserInfo> UserList;

    /**
     * 团队参赛名单
     */
    public List<TeamInfo> TeamList;

    public JoinListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1 and comes back as null, not as an empty list.
        dest.writeTypedList(this.UserList);
        dest.writeTypedList(this.TeamList);
    }

    protected JoinListInfo(Parcel in) {
        // UserInfo.CREATOR and TeamInfo.CREATOR must match the element types written above;
        // swapping the two reads would decode user data as teams.
        this.UserList = in.createTypedArrayList(UserInfo.CREATOR);
        this.TeamList = in.createTypedArrayList(TeamInfo.CREATOR);
    }

    public static final Creator<JoinListInfo> CREATOR = new Creator<JoinListInfo>() {
        @Override
        public JoinListInfo createFromParcel(Parcel source) {
            return new JoinListInfo(source);
        }

        @Override
        public JoinListInfo[] newArray(int size) {
            return new JoinListInfo[size];
        }
    };
}
