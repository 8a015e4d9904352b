/*
 * Holds two base URL strings and carries them between Android components as a Parcelable, writing
 * and reading both strings in the same fixed order.
 */
package com.evririo.pptdj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two base URLs. The no-argument constructor keeps the defaults below, which the settings
 * pptdj.api.url and pptdj.res.url can replace.
 */
public class DomainInfo implements Parcelable {
    /**
     * Field initializers run before every constructor body, so the parceling constructor also
     * reads these properties before overwriting both fields.
     */
    public String InterfaceUrl = System.getProperty("pptdj.api.url", "http://api.portal.example");
    public String ResourcesUrl = System.getProperty("pptdj.res.url", "http://res.portal.example/");

    public DomainInfo() {
    }

    /**
     * Reads must follow writeToParcel's order, InterfaceUrl then ResourcesUrl; swapping either
     * side swaps the two URLs.
     */
    protected DomainInfo(Parcel in) {
        InterfaceUrl = in.readString();
        ResourcesUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(InterfaceUrl);
        dest.writeString(ResourcesUrl);
    }

    public static final Parcelable.Creator<DomainInfo> CREATOR = new Parcelable.Creator<DomainInfo>() {
        @Override
        public DomainInfo createFromParcel(Parcel source) {
            return new DomainInfo(source);
        }

        @Override
        public DomainInfo[] newArray(int size) {
            return new DomainInfo[size];
        }
    };
}
