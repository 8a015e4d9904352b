/*
 * Paging state of a list response, parcelable so it can be passed between components; its values
 * are kept as received, with no range checks.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分页信息
 */
public class PageDInfo implements Parcelable {

    public int CurrentPage;
    public int PageSize;
    /**
     * 1：最后一页
     */
    public int IsLastPage;

    public PageDInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ints are written and read in the same order, CurrentPage, PageSize,
        // IsLastPage; changing one side alone would swap their values.
        dest.writeInt(this.CurrentPage);
        dest.writeInt(this.PageSize);
        dest.writeInt(this.IsLastPage);
    }

    protected PageDInfo(Parcel in) {
        this.CurrentPage = in.readInt();
        this.PageSize = in.readInt();
        this.IsLastPage = in.readInt();
    }

    public static final Parcelable.Creator<PageDInfo> CREATOR = new Parcelable.Creator<PageDInfo>() {
        @Override
        public PageDInfo createFromParcel(Parcel source) {
            return new PageDInfo(source);
        }

        @Override
        public PageDInfo[] newArray(int size) {
            return new PageDInfo[size];
        }
    };
}
