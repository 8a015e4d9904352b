/*
 * Holds a count, paging data and a page of UserInfo members. They are parcelled as Count,
 * PageInfo, then ReturnList, and the Parcel constructor reads them in that same order.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeamMemberResultInfo extends BaseResponseInfo implements Parcelable {
    public int Count;
    public PageDInfo PageInfo;
    public List<UserInfo> ReturnList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this class's fields are written here. Any reordering must be mirrored in the Parcel
        // constructor, since values are read back purely by position.
        dest.writeInt(this.Count);
        dest.writeParcelable(this.PageInfo, flags);
        dest.writeTypedList(this.ReturnList);
    }

    public TeamMemberResultInfo() {
    }

    protected TeamMemberResultInfo(Parcel in) {
        this.Count = in.readInt();
        this.PageInfo = in.readParcelable(PageDInfo.class.getClassLoader());
        // Each element is rebuilt through UserInfo.CREATOR; a list written as null returns as
        // null.
        this.ReturnList = in.createTypedArrayList(UserInfo.CREATOR);
    }

    public static final Parcelable.Creator<TeamMemberResultInfo> CREATOR = new Parcelable.Creator<TeamMemberResultInfo>() {
        @Override
        public TeamMemberResultInfo createFromParcel(Parcel source) {
            return new TeamMemberResultInfo(source);
        }

        @Override
        public TeamMemberResultInfo[] newArray(int size) {
            return new TeamMemberResultInfo[size];
        }
    };
}
