/*
 * Parcelable push message, so it can travel inside an Intent or Bundle between components.
 */
package com.evririo.pptdj.bean.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息，Data 为 PushDataInfo 的 JSON
 * PushType 1：网页，2：赛事详情，3：资讯，4：资讯（无标题栏）
 */
public class PushInfo implements Parcelable {

    public int PushType;
    public String Data;

    public PushInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as PushType then Data; the Parcel constructor must read in this same order, or
        // the values come back misread.
        dest.writeInt(this.PushType);
        dest.writeString(this.Data);
    }

    /**
     * Mirrors writeToParcel's order; a null Data comes back as null.
     */
    protected PushInfo(Parcel in) {
        this.PushType = in.readInt();
        this.Data = in.readString();
    }

    public static final Parcelable.Creator<PushInfo> CREATOR = new Parcelable.Creator<PushInfo>() {
        @Override
        public PushInfo createFromParcel(Parcel source) {
            return new PushInfo(source);
        }

        @Override
        public PushInfo[] newArray(int size) {
            return new PushInfo[size];
        }
    };
}
