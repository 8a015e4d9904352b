/*
 * Carries a match id on top of BasePageRequestValueInfo for the list of people available to team
 * up with, and copies it through an Android Parcel.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;

/**
 * 可组队人列表接口请求参数
 */

public class SelectTeamRequestInfo extends BasePageRequestValueInfo {

    /**
     * 赛事ID
     */
    public long MatchId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass data as a long, matching the readLong that follows
        // super(in) in the Parcel constructor.
        dest.writeLong(this.MatchId);
    }

    public SelectTeamRequestInfo() {
    }

    protected SelectTeamRequestInfo(Parcel in) {
        super(in);
        this.MatchId = in.readLong();
    }

    public static final Creator<SelectTeamRequestInfo> CREATOR = new Creator<SelectTeamRequestInfo>() {
        @Override
        public SelectTeamRequestInfo createFromParcel(Parcel source) {
            return new SelectTeamRequestInfo(source);
        }

        @Override
        public SelectTeamRequestInfo[] newArray(int size) {
            return new SelectTeamRequestInfo[size];
        }
    };
}
