/*
 * Carries a team id for the quit-team request and copies it through an Android Parcel after the
 * superclass data.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 组队申请退出接口请求参数
 */

public class QuitTeamRequestInfo extends BaseRequestValueInfo {


    /**
     * 队伍ID
     */
    public long TeamId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // TeamId is written as a long and read with readLong in the Parcel constructor, right
        // after super(in).
        dest.writeLong(this.TeamId);
    }

    public QuitTeamRequestInfo() {
    }

    protected QuitTeamRequestInfo(Parcel in) {
        super(in);
        this.TeamId = in.readLong();
    }

    /**
     * Android finds this CREATOR by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<QuitTeamRequestInfo> CREATOR = new Parcelable.Creator<QuitTeamRequestInfo>() {
        @Override
        public QuitTeamRequestInfo createFromParcel(Parcel source) {
            return new QuitTeamRequestInfo(source);
        }

        @Override
        public QuitTeamRequestInfo[] newArray(int size) {
            return new QuitTeamRequestInfo[size];
        }
    };
}
