/*
 * Carries one page of guess results: a PageDInfo paging object and a list of GuessDetail items.
 * They are parceled page info first, list second, and the Parcel constructor that CREATOR calls
 * rebuilds them in that order.
 */
package com.evririo.pptdj.bean.response.GuessV120;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.bean.response.BaseResponseInfo;
import com.evririo.pptdj.bean.response.PageDInfo;

import java.util.List;

/**
 * 响应的 Entity
 */

public class GuessListV120Response extends BaseResponseInfo {

    private PageDInfo PageInfo;
    private List<GuessDetail> ReturnList;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.PageInfo, flags);
        // writeTypedList writes the count, or -1 for a null list, then each GuessDetail via its
        // writeToParcel; createTypedArrayList reads that back with GuessDetail.CREATOR and returns
        // null for -1.
        dest.writeTypedList(this.ReturnList);
    }

    protected GuessListV120Response(Parcel in) {
        this.PageInfo = in.readParcelable(PageDInfo.class.getClassLoader());
        this.ReturnList = in.createTypedArrayList(GuessDetail.CREATOR);
    }

    public static final Parcelable.Creator<GuessListV120Response> CREATOR = new Parcelable.Creator<GuessListV120Response>() {
        @Override
        public GuessListV120Response createFromParcel(Parcel source) {
            return new GuessListV120Response(source);
        }

        @Override
        public GuessListV120Response[] newArray(int size) {
            return new GuessListV120Response[size];
        }
    };

    public PageDInfo getPageInfo() {
        return PageInfo;
    }

    public void setPageInfo(PageDInfo pageInfo) {
        PageInfo = pageInfo;
    }

    public List<GuessDetail> getReturnList() {
        return ReturnList;
    }

    public void setReturnList(List<GuessDetail> returnList) {
        ReturnList = returnList;
    }
}
