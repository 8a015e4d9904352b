/*
 * Parcelable holder for four strings, key, Domain, SLD and Protocol, copied into and out of a
 * Parcel in one fixed order.
 */
package com.evririo.pptdj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DomainItemInfo implements Parcelable {
    public String key;
    public String Domain;
    public String SLD;
    public String Protocol;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reading constructor exactly; a Parcel keeps no field names, so
        // a mismatch shifts values into the wrong fields.
        dest.writeString(this.key);
        dest.writeString(this.Domain);
        dest.writeString(this.SLD);
        dest.writeString(this.Protocol);
    }

    public DomainItemInfo() {
    }

    protected DomainItemInfo(Parcel in) {
        this.key = in.readString();
        this.Domain = in.readString();
        this.SLD = in.readString();
        this.Protocol = in.readString();
    }

    /**
     * Android looks up this public static CREATOR when unparceling; newArray only allocates,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<DomainItemInfo> CREATOR = new Parcelable.Creator<DomainItemInfo>() {
        @Override
        public DomainItemInfo createFromParcel(Parcel source) {
            return new DomainItemInfo(source);
        }

        @Override
        public DomainItemInfo[] newArray(int size) {
            return new DomainItemInfo[size];
        }
    };
}
