/*
 * Parcelable wrapper around a single string msg, copied into and out of a Parcel with writeString
 * and readString.
 */
package com.evririo.pptdj.bean.js;

import android.os.Parcel;
import android.os.Parcelable;

public class CopyJsBean implements Parcelable {
    public String msg;

    public CopyJsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns it as null, so an unset msg survives
        // the round trip unchanged.
        dest.writeString(this.msg);
    }

    protected CopyJsBean(Parcel in) {
        this.msg = in.readString();
    }

    public static final Parcelable.Creator<CopyJsBean> CREATOR = new Parcelable.Creator<CopyJsBean>() {
        @Override
        public CopyJsBean createFromParcel(Parcel source) {
            return new CopyJsBean(source);
        }

        @Override
        public CopyJsBean[] newArray(int size) {
            return new CopyJsBean[size];
        }
    };
}
