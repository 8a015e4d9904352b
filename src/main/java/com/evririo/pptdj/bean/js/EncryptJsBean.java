/*
 * Parcelable pair of strings, data and type, passed through a Parcel in that order.
 */
package com.evririo.pptdj.bean.js;

import android.os.Parcel;
import android.os.Parcelable;

public class EncryptJsBean implements Parcelable {
    public String data;
    public String type;

    public EncryptJsBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // data is written before type and the constructor below reads them in the same sequence;
        // both are plain strings, so reversing one side silently swaps their values rather than
        // failing.
        dest.writeString(this.data);
        dest.writeString(this.type);
    }

    protected EncryptJsBean(Parcel in) {
        this.data = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<EncryptJsBean> CREATOR = new Parcelable.Creator<EncryptJsBean>() {
        @Override
        public EncryptJsBean createFromParcel(Parcel source) {
            return new EncryptJsBean(source);
        }

        @Override
        public EncryptJsBean[] newArray(int size) {
            return new EncryptJsBean[size];
        }
    };
}
