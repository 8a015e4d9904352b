/*
 * Carries one int, IsReceiveNotice, for the request that sets whether match notices are received,
 * and copies it through an Android Parcel.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设置是否接受赛事通知接口请求参数
 */

public class SetReceiveNoticeRequestInfo extends BaseRequestValueInfo {


    public int IsReceiveNotice;

    /**
     * This is the only public constructor, so callers must give the flag value; the protected
     * Parcel constructor serves the CREATOR.
     */
    public SetReceiveNoticeRequestInfo(int isReceiveNotice) {
        IsReceiveNotice = isReceiveNotice;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.IsReceiveNotice);
    }


    /**
     * Calls super(in) first to consume the superclass data before reading the int.
     */
    protected SetReceiveNoticeRequestInfo(Parcel in) {
        super(in);
        this.IsReceiveNotice = in.readInt();
    }

    public static final Parcelable.Creator<SetReceiveNoticeRequestInfo> CREATOR = new Parcelable.Creator<SetReceiveNoticeRequestInfo>() {
        @Override
        public SetReceiveNoticeRequestInfo createFromParcel(Parcel source) {
            return new SetReceiveNoticeRequestInfo(source);
        }

        @Override
        public SetReceiveNoticeRequestInfo[] newArray(int size) {
            return new SetReceiveNoticeRequestInfo[size];
        }
    };
}
