/*
 * Holds a count, a page of UserInfo entries and paging data, parcelled in the order Count,
 * ReturnList, PageInfo and read back by the Parcel constructor in that order. The list comes
 * before PageInfo here, the reverse of the team-member result class, so the two Parcel layouts are
 * not interchangeable.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserListResponseInfo extends BaseResponseInfo implements Parcelable {

    public int Count;
    public List<UserInfo> ReturnList;
    public PageDInfo PageInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Count);
        dest.writeTypedList(this.ReturnList);
        dest.writeParcelable(this.PageInfo, flags);
    }

    public UserListResponseInfo() {
    }

    protected UserListResponseInfo(Parcel in) {
        this.Count = in.readInt();
        // Elements are rebuilt via UserInfo.CREATOR; a list written as null returns as null rather
        // than empty.
        this.ReturnList = in.createTypedArrayList(UserInfo.CREATOR);
        this.PageInfo = in.readParcelable(PageDInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserListResponseInfo> CREATOR = new Parcelable.Creator<UserListResponseInfo>() {
        @Override
        public UserListResponseInfo createFromParcel(Parcel source) {
            return new UserListResponseInfo(source);
        }

        @Override
        public UserListResponseInfo[] newArray(int size) {
            return new UserListResponseInfo[size];
        }
    };
}
