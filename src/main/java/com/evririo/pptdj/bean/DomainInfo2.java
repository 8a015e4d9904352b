package com.evririo.pptdj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two base URLs. The no-argument constructor keeps the defaults below, which the settings
 * pptdj.api.url and pptdj.res.url can replace.
 */
public class DomainInfo2 implements Parcelable {
    public String InterfaceUrl = System.getProperty("pptdj.api.url", "http://api.portal.example");
    public String ResourcesUrl = System.getProperty("pptdj.res.url", "http://res.portal.example/");

    public DomainInfo2() {
    }

    /**
     * Field initializers run first, so values read here replace the defaults, including with null
     * when null was written.
     */
    protected DomainInfo2(Parcel in) {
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

    public static final Parcelable.Creator<DomainInfo2> CREATOR = new Parcelable.Creator<DomainInfo2>() {
        @Override
        public DomainInfo2 createFromParcel(Parcel source) {
            return new DomainInfo2(source);
        }

        @Override
        public DomainInfo2[] newArray(int size) {
            return new DomainInfo2[size];
        }
    };
}
