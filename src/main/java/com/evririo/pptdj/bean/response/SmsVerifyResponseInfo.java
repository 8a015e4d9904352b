/*
 * A parcelable response that holds one int, Duration. writeToParcel writes only that value and the
 * Parcel constructor reads it back, so nothing else from this object enters the Parcel.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsVerifyResponseInfo extends BaseResponseInfo implements Parcelable {

    public int Duration;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Duration);
    }

    public SmsVerifyResponseInfo() {
    }

    protected SmsVerifyResponseInfo(Parcel in) {
        // Reads the single int written by writeToParcel; an object built with the no-argument
        // constructor starts at 0.
        this.Duration = in.readInt();
    }

    public static final Parcelable.Creator<SmsVerifyResponseInfo> CREATOR = new Parcelable.Creator<SmsVerifyResponseInfo>() {
        @Override
        public SmsVerifyResponseInfo createFromParcel(Parcel source) {
            return new SmsVerifyResponseInfo(source);
        }

        @Override
        public SmsVerifyResponseInfo[] newArray(int size) {
            return new SmsVerifyResponseInfo[size];
        }
    };
}
