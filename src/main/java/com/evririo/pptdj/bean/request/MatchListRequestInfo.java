/*
 * Carries two int filters, MatchStatus and IsActivity, on top of BasePageRequestValueInfo for the
 * match list request, and copies them through an Android Parcel.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 赛程接口请求参数
 */

public class MatchListRequestInfo extends BasePageRequestValueInfo {

    /**
     * 赛程的时效性
     */
    public int MatchStatus;

    /**
     * 活动类型
     */
    public int IsActivity;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // MatchStatus goes before IsActivity. Because both are ints, swapping the order here
        // without swapping the reads would silently exchange their values rather than fail.
        dest.writeInt(this.MatchStatus);
        dest.writeInt(this.IsActivity);
    }

    public MatchListRequestInfo() {
    }

    protected MatchListRequestInfo(Parcel in) {
        super(in);
        this.MatchStatus = in.readInt();
        this.IsActivity = in.readInt();
    }

    public static final Parcelable.Creator<MatchListRequestInfo> CREATOR = new Parcelable.Creator<MatchListRequestInfo>() {
        @Override
        public MatchListRequestInfo createFromParcel(Parcel source) {
            return new MatchListRequestInfo(source);
        }

        @Override
        public MatchListRequestInfo[] newArray(int size) {
            return new MatchListRequestInfo[size];
        }
    };
}
