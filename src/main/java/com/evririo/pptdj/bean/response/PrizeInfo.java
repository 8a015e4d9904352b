/*
 * Describes a prize by name, description and image URL, and passes it through a Parcel as three
 * strings. The strings are written and read back in the same order, and null values survive the
 * round trip.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PrizeInfo implements Parcelable {
    public String Name;
    public String Description;
    public String PrizeImageUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order, Name, Description, PrizeImageUrl, in step with the Parcel constructor
        // below.
        dest.writeString(this.Name);
        dest.writeString(this.Description);
        dest.writeString(this.PrizeImageUrl);
    }

    public PrizeInfo() {
    }

    protected PrizeInfo(Parcel in) {
        this.Name = in.readString();
        this.Description = in.readString();
        this.PrizeImageUrl = in.readString();
    }

    public static final Parcelable.Creator<PrizeInfo> CREATOR = new Parcelable.Creator<PrizeInfo>() {
        @Override
        public PrizeInfo createFromParcel(Parcel source) {
            return new PrizeInfo(source);
        }

        @Override
        public PrizeInfo[] newArray(int size) {
            return new PrizeInfo[size];
        }
    };
}
