/*
 * Carries an apply id and an agree flag for replying to a team invitation, and copies them through
 * an Android Parcel.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 组队回复报名接口请求参数
 */

public class ReplyInvtedRequestInfo extends BaseRequestValueInfo {

    /**
     * 赛事申请ID
     */
    public long ApplyId;

    /**
     * 是否同意
     */
    public int IsAgree;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // ApplyId is a long and IsAgree is an int, so the reads must use readLong and then
        // readInt, in this order, to stay aligned.
        dest.writeLong(this.ApplyId);
        dest.writeInt(this.IsAgree);
    }

    public ReplyInvtedRequestInfo() {
    }

    protected ReplyInvtedRequestInfo(Parcel in) {
        super(in);
        this.ApplyId = in.readLong();
        this.IsAgree = in.readInt();
    }

    /**
     * Android finds this CREATOR by name when it rebuilds the object.
     */
    public static final Parcelable.Creator<ReplyInvtedRequestInfo> CREATOR = new Parcelable.Creator<ReplyInvtedRequestInfo>() {
        @Override
        public ReplyInvtedRequestInfo createFromParcel(Parcel source) {
            return new ReplyInvtedRequestInfo(source);
        }

        @Override
        public ReplyInvtedRequestInfo[] newArray(int size) {
            return new ReplyInvtedRequestInfo[size];
        }
    };
}
