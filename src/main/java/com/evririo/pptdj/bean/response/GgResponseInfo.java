/*
 * Models one advertisement entry: a title, image and link addresses, opening settings and a sort
 * number. It moves through a Parcel as three strings followed by four ints, in a fixed order.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告 Model
 */
public class GgResponseInfo implements Parcelable {
    /**
     * 标题
     */
    public String Title;

    /**
     * 图片地址
     */
    public String ImageUrl;

    /**
     * 链接地址
     */
    public String LinkUrl;

    /**
     * 打开方式
     */
    public int OpenMethod;

    /**
     * 打开定宽
     */
    public int OpenWidth;

    /**
     * 打开定高
     */
    public int OpenHeight;

    /**
     * 排列序号
     */
    public int Sequence;

    /**
     * Returns only the image address, so turning an entry into text yields the picture address, or
     * null when ImageUrl is unset.
     */
    @Override
    public String toString() {
        return ImageUrl;
    }

    public GgResponseInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings must come before the four ints, matching the reads in the Parcel
        // constructor one for one.
        dest.writeString(this.Title);
        dest.writeString(this.ImageUrl);
        dest.writeString(this.LinkUrl);
        dest.writeInt(this.OpenMethod);
        dest.writeInt(this.OpenWidth);
        dest.writeInt(this.OpenHeight);
        dest.writeInt(this.Sequence);
    }

    protected GgResponseInfo(Parcel in) {
        this.Title = in.readString();
        this.ImageUrl = in.readString();
        this.LinkUrl = in.readString();
        // The four ints are raw values in order, so reading OpenWidth before OpenMethod, for
        // example, would swap the two.
        this.OpenMethod = in.readInt();
        this.OpenWidth = in.readInt();
        this.OpenHeight = in.readInt();
        this.Sequence = in.readInt();
    }

    /**
     * BannerListInfo uses this creator to rebuild its entries.
     */
    public static final Creator<GgResponseInfo> CREATOR = new Creator<GgResponseInfo>() {
        @Override
        public GgResponseInfo createFromParcel(Parcel source) {
            return new GgResponseInfo(source);
        }

        @Override
        public GgResponseInfo[] newArray(int size) {
            return new GgResponseInfo[size];
        }
    };
}
