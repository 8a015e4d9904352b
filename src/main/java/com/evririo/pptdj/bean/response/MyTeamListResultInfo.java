/*
 * Carries a page of TeamInfo entries with paging data and makes them parcelable. The Parcel
 * constructor reads PageInfo and then the list, matching the write order exactly. Changing one
 * side without the other misaligns every later read.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyTeamListResultInfo extends BaseResponseInfo implements Parcelable {
    public PageDInfo PageInfo;
    public List<TeamInfo> ReturnList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this class's two fields are written, PageInfo before ReturnList.
        dest.writeParcelable(this.PageInfo, flags);
        dest.writeTypedList(this.ReturnList);
    }

    public MyTeamListResultInfo() {
    }

    protected MyTeamListResultInfo(Parcel in) {
        this.PageInfo = in.readParcelable(PageDInfo.class.getClassLoader());
        // Entries are rebuilt through TeamInfo.CREATOR, so the TeamInfo layout is nested here.
        this.ReturnList = in.createTypedArrayList(TeamInfo.CREATOR);
    }

    public static final Parcelable.Creator<MyTeamListResultInfo> CREATOR = new Parcelable.Creator<MyTeamListResultInfo>() {
        @Override
        public MyTeamListResultInfo createFromParcel(Parcel source) {
            return new MyTeamListResultInfo(source);
        }

        @Override
        public MyTeamListResultInfo[] newArray(int size) {
            return new MyTeamListResultInfo[size];
        }
    };
}
