/*
 * Holds a page of MatchInfo entries plus paging data as a response object that can pass between
 * Android components through a Parcel. writeToParcel and the Parcel constructor mirror each other:
 * base-class state first, then the list, then PageInfo. That order must stay identical on both
 * sides, because Parcel data carries no field names.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MatchListResultInfo extends BaseResponseInfo implements Parcelable {
    public List<MatchInfo> ReturnList;
    public PageDInfo PageInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.ReturnList);
        dest.writeParcelable(this.PageInfo, flags);
    }

    public MatchListResultInfo() {
    }

    protected MatchListResultInfo(Parcel in) {
        super(in);
        // The list is rebuilt with MatchInfo.CREATOR, which pairs with the writeTypedList call
        // above; a list written as null comes back as null, not empty.
        this.ReturnList = in.createTypedArrayList(MatchInfo.CREATOR);
        this.PageInfo = in.readParcelable(PageDInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<MatchListResultInfo> CREATOR = new Parcelable.Creator<MatchListResultInfo>() {
        @Override
        public MatchListResultInfo createFromParcel(Parcel source) {
            return new MatchListResultInfo(source);
        }

        @Override
        public MatchListResultInfo[] newArray(int size) {
            return new MatchListResultInfo[size];
        }
    };
}
