/*
 * Carries a list of advertisement entries for the banner area and copies that list through a
 * Parcel as a typed list.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;

import java.util.List;

/**
 * 横幅区 列表
 */
public class BannerListInfo extends BaseResponseInfo {

    /**
     * 广告集合
     */
    public List<GgResponseInfo> BannerList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each GgResponseInfo writes itself; a null list is written as length -1 and read back as
        // null.
        dest.writeTypedList(this.BannerList);
    }

    public BannerListInfo() {
    }

    protected BannerListInfo(Parcel in) {
        // Elements are rebuilt with GgResponseInfo.CREATOR, mirroring the typed list written
        // above.
        this.BannerList = in.createTypedArrayList(GgResponseInfo.CREATOR);
    }

    public static final Creator<BannerListInfo> CREATOR = new Creator<BannerListInfo>() {
        @Override
        public BannerListInfo createFromParcel(Parcel source) {
            return new BannerListInfo(source);
        }

        @Override
        public BannerListInfo[] newArray(int size) {
            return new BannerListInfo[size];
        }
    };
}
