/*
 * Carries a team name and team number on top of BasePageRequestValueInfo for the team list
 * request, and copies them through an Android Parcel.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 队伍列表接口请求参数
 */

public class TeamListRequestInfo extends BasePageRequestValueInfo {

    public String TeamName;

    public long TeamNumber;

    public TeamListRequestInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // TeamName goes out as a string and TeamNumber as a long, so the constructor calls
        // readString and then readLong; a null TeamName reads back as null.
        dest.writeString(this.TeamName);
        dest.writeLong(this.TeamNumber);
    }


    protected TeamListRequestInfo(Parcel in) {
        super(in);
        this.TeamName = in.readString();
        this.TeamNumber = in.readLong();
    }

    public static final Parcelable.Creator<TeamListRequestInfo> CREATOR = new Parcelable.Creator<TeamListRequestInfo>() {
        @Override
        public TeamListRequestInfo createFromParcel(Parcel source) {
            return new TeamListRequestInfo(source);
        }

        @Override
        public TeamListRequestInfo[] newArray(int size) {
            return new TeamListRequestInfo[size];
        }
    };
}
