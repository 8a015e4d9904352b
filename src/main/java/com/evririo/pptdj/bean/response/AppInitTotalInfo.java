/*
 * Combines the URL list and the start-up settings into one response on top of BaseResponseInfo. It
 * parcels the base part first and then the two nested objects in a fixed order.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;

public class AppInitTotalInfo extends BaseResponseInfo {

    public AppUrlListInfo AppUrlList;

    public AppInitInfo AppInit;

    public AppInitTotalInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must be written first because the Parcel constructor calls super(in)
        // before it reads the nested objects.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.AppUrlList, flags);
        dest.writeParcelable(this.AppInit, flags);
    }

    protected AppInitTotalInfo(Parcel in) {
        super(in);
        // Each nested object is read with its own class loader; a null written earlier comes back
        // as null.
        this.AppUrlList = in.readParcelable(AppUrlListInfo.class.getClassLoader());
        this.AppInit = in.readParcelable(AppInitInfo.class.getClassLoader());
    }

    public static final Creator<AppInitTotalInfo> CREATOR = new Creator<AppInitTotalInfo>() {
        @Override
        public AppInitTotalInfo createFromParcel(Parcel source) {
            return new AppInitTotalInfo(source);
        }

        @Override
        public AppInitTotalInfo[] newArray(int size) {
            return new AppInitTotalInfo[size];
        }
    };
}
