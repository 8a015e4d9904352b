/*
 * Describes one prize: its id, name, description and image. It parcels these as an int followed by
 * three strings and reads them back in the same order. The user and team result beans carry it as
 * a nested Parcelable.
 */
package com.evririo.pptdj.bean.response.MatchResultListV140;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 奖项
 */

public class PrizeBeanV140 implements Parcelable{
    private int PrizeId;
    private String Name; //奖项名称
    private String Description;
    private String PrizeImageUrl; //奖项图片

    /**
     * This is the only declared constructor, so the class has no no-argument constructor. The
     * result beans get prizes through CREATOR when they call readParcelable.
     */
    protected PrizeBeanV140(Parcel in) {
        PrizeId = in.readInt();
        Name = in.readString();
        Description = in.readString();
        PrizeImageUrl = in.readString();
    }

    public int getPrizeId() {
        return PrizeId;
    }

    public void setPrizeId(int prizeId) {
        PrizeId = prizeId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Returned as stored; unlike the avatar and team-logo getters, nothing here expands a relative
     * path.
     */
    public String getPrizeImageUrl() {
        return PrizeImageUrl;
    }

    public void setPrizeImageUrl(String prizeImageUrl) {
        PrizeImageUrl = prizeImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, string, string, string, matching the reads in the Parcel constructor.
        dest.writeInt(PrizeId);
        dest.writeString(Name);
        dest.writeString(Description);
        dest.writeString(PrizeImageUrl);
    }

    public static final Creator<PrizeBeanV140> CREATOR = new Creator<PrizeBeanV140>() {
        @Override
        public PrizeBeanV140 createFromParcel(Parcel in) {
            return new PrizeBeanV140(in);
        }

        @Override
        public PrizeBeanV140[] newArray(int size) {
            return new PrizeBeanV140[size];
        }
    };
}
