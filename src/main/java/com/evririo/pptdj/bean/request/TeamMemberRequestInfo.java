/*
 * Carries a team id on top of BasePageRequestValueInfo for the team member request, and copies it
 * through an Android Parcel.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 组队成员接口请求参数
 */

public class TeamMemberRequestInfo extends BasePageRequestValueInfo {

    public long TeamId;


    public TeamMemberRequestInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // TeamId follows the superclass data as a long, the same place and type the Parcel
        // constructor reads it from.
        dest.writeLong(this.TeamId);
    }

    protected TeamMemberRequestInfo(Parcel in) {
        super(in);
        this.TeamId = in.readLong();
    }

    /**
     * Android finds this CREATOR by name to rebuild the object.
     */
    public static final Parcelable.Creator<TeamMemberRequestInfo> CREATOR = new Parcelable.Creator<TeamMemberRequestInfo>() {
        @Override
        public TeamMemberRequestInfo createFromParcel(Parcel source) {
            return new TeamMemberRequestInfo(source);
        }

        @Override
        public TeamMemberRequestInfo[] newArray(int size) {
            return new TeamMemberRequestInfo[size];
        }
    };
}
