/*
 * Parcelable base for response beans carrying the server time; it has no CREATOR, so only
 * subclasses that supply one can be rebuilt from a parcel.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 返回数据的基类
 */
public class BaseResponseInfo implements Parcelable {

    /**
     * 服务器时间（秒），倒计时以它为当前时间
     */
    public long ServerTimestamp;

    public BaseResponseInfo() {
    }

    protected BaseResponseInfo(Parcel in) {
        this.ServerTimestamp = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.ServerTimestamp);
    }
}
