/*
 * Parcelable address holding an id and its text; writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 比赛地址
 */
public class AddressInfo implements Parcelable {

    public long AddressId;
    public String Address;

    public AddressInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.AddressId);
        dest.writeString(this.Address);
    }

    /**
     * Reads the long before the string, matching writeToParcel; swapping them would misread the
     * parcel.
     */
    protected AddressInfo(Parcel in) {
        this.AddressId = in.readLong();
        this.Address = in.readString();
    }

    /**
     * Creator that Parcelable requires; it rebuilds instances through the protected constructor.
     */
    public static final Parcelable.Creator<AddressInfo> CREATOR = new Parcelable.Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel source) {
            return new AddressInfo(source);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };
}
