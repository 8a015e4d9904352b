/*
 * Same shape as the guess list response, but for InfoDetail items: a PageDInfo page descriptor and
 * a list, with page info handled before the list on both the write and the read side.
 */
package com.evririo.pptdj.bean.response.InfoV120;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.bean.response.BaseResponseInfo;
import com.evririo.pptdj.bean.response.PageDInfo;

import java.util.List;

public class InfoListV120Response extends BaseResponseInfo {

    private PageDInfo PageInfo;
    private List<InfoDetail> ReturnList;

    @Override
    public int describeContents() {
        return 0;
    }

    public PageDInfo getPageInfo() {
        return PageInfo;
    }

    public void setPageInfo(PageDInfo PageInfo) {
        this.PageInfo = PageInfo;
    }

    public List<InfoDetail> getReturnList() {
        return ReturnList;
    }

    public void setReturnList(List<InfoDetail> ReturnList) {
        this.ReturnList = ReturnList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.PageInfo, flags);
        dest.writeTypedList(this.ReturnList);
    }

    protected InfoListV120Response(Parcel in) {
        this.PageInfo = in.readParcelable(PageDInfo.class.getClassLoader());
        // Typed lists store no class name per element, only its fields, so the read side must use
        // InfoDetail.CREATOR, the type written by writeTypedList.
        this.ReturnList = in.createTypedArrayList(InfoDetail.CREATOR);
    }

    public static final Parcelable.Creator<InfoListV120Response> CREATOR = new Parcelable.Creator<InfoListV120Response>() {
        @Override
        public InfoListV120Response createFromParcel(Parcel source) {
            return new InfoListV120Response(source);
        }

        @Override
        public InfoListV120Response[] newArray(int size) {
            return new InfoListV120Response[size];
        }
    };
}
