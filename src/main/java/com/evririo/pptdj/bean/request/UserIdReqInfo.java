/*
 * Parcelable request holding one user id; writeToParcel writes only that long and the protected
 * constructor reads only that long, so the two stay symmetric for CREATOR.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class UserIdReqInfo extends BaseRequestValueInfo {
    public long UserID;

    /**
     * Leaves UserID at 0 until the caller sets it.
     */
    public UserIdReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.UserID);
    }

    protected UserIdReqInfo(Parcel in) {
        this.UserID = in.readLong();
    }

    public static final Parcelable.Creator<UserIdReqInfo> CREATOR = new Parcelable.Creator<UserIdReqInfo>() {
        @Override
        public UserIdReqInfo createFromParcel(Parcel source) {
            return new UserIdReqInfo(source);
        }

        @Override
        public UserIdReqInfo[] newArray(int size) {
            return new UserIdReqInfo[size];
        }
    };
}
