/*
 * Carries a match id for the request that fetches a match detail URL, and copies it through an
 * Android Parcel after the superclass data.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 赛事详情URl接口请求参数
 */

public class MatchDetailUrlRequestInfo extends BaseRequestValueInfo {

    /**
     * 赛事ID
     */
    public long MatchId;



    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, the only kind of content this flag
        // reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.MatchId);
    }

    public MatchDetailUrlRequestInfo() {
    }

    protected MatchDetailUrlRequestInfo(Parcel in) {
        super(in);
        // Reads the long written by writeToParcel, after super(in) has consumed the superclass
        // data.
        this.MatchId = in.readLong();
    }

    public static final Parcelable.Creator<MatchDetailUrlRequestInfo> CREATOR = new Parcelable.Creator<MatchDetailUrlRequestInfo>() {
        @Override
        public MatchDetailUrlRequestInfo createFromParcel(Parcel source) {
            return new MatchDetailUrlRequestInfo(source);
        }

        @Override
        public MatchDetailUrlRequestInfo[] newArray(int size) {
            return new MatchDetailUrlRequestInfo[size];
        }
    };
}
