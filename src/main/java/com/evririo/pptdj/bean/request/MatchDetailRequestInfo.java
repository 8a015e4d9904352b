/*
 * Carries a match id for the match-detail request and copies it through an Android Parcel after
 * whatever the superclass writes.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;

/**
 * 赛事详情接口请求参数
 */

public class MatchDetailRequestInfo extends BaseRequestValueInfo {

    /**
     * 赛事ID
     * MatchId
     */
    public long MatchId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // MatchId is a long, so it is written with writeLong and must be read with readLong; an
        // int read here would shift anything read after it.
        dest.writeLong(this.MatchId);
    }

    public MatchDetailRequestInfo() {
    }

    protected MatchDetailRequestInfo(Parcel in) {
        super(in);
        this.MatchId = in.readLong();
    }

    public static final Creator<MatchDetailRequestInfo> CREATOR = new Creator<MatchDetailRequestInfo>() {
        @Override
        public MatchDetailRequestInfo createFromParcel(Parcel source) {
            return new MatchDetailRequestInfo(source);
        }

        @Override
        public MatchDetailRequestInfo[] newArray(int size) {
            return new MatchDetailRequestInfo[size];
        }
    };
}
