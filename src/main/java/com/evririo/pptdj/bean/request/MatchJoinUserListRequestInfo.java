/*
 * Carries a match id on top of the BasePageRequestValueInfo fields for the signed-up users
 * request, and copies it through an Android Parcel.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;

/**
 * 赛程已报名人员接口请求参数
 */

public class MatchJoinUserListRequestInfo extends BasePageRequestValueInfo {

    /**
     * 赛事ID
     * MatchId
     */
    public long MatchId;




    public MatchJoinUserListRequestInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first and super(in) reads first, which keeps MatchId in the same
        // slot both ways.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.MatchId);
    }


    protected MatchJoinUserListRequestInfo(Parcel in) {
        super(in);
        this.MatchId = in.readLong();
    }

    /**
     * Android looks up this public static CREATOR by name when it unparcels the object.
     */
    public static final Creator<MatchJoinUserListRequestInfo> CREATOR = new Creator<MatchJoinUserListRequestInfo>() {
        @Override
        public MatchJoinUserListRequestInfo createFromParcel(Parcel source) {
            return new MatchJoinUserListRequestInfo(source);
        }

        @Override
        public MatchJoinUserListRequestInfo[] newArray(int size) {
            return new MatchJoinUserListRequestInfo[size];
        }
    };
}
