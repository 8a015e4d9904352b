/*
 * Carries a user id with the old and new passwords for a password change, and copies them through
 * an Android Parcel.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 修改密码请求参数
 */

public class ModifyPasswordRequestInfo extends BaseRequestValueInfo {


    public long UserID;

    public String OldPassword;

    public String NewPassword;


    /**
     * Writes the superclass data, then UserID as a long and the two passwords as strings; the
     * Parcel constructor reads them back in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.UserID);
        dest.writeString(this.OldPassword);
        dest.writeString(this.NewPassword);
    }

    public ModifyPasswordRequestInfo() {
    }

    protected ModifyPasswordRequestInfo(Parcel in) {
        super(in);
        this.UserID = in.readLong();
        this.OldPassword = in.readString();
        this.NewPassword = in.readString();
    }

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ModifyPasswordRequestInfo> CREATOR = new Parcelable.Creator<ModifyPasswordRequestInfo>() {
        @Override
        public ModifyPasswordRequestInfo createFromParcel(Parcel source) {
            return new ModifyPasswordRequestInfo(source);
        }

        @Override
        public ModifyPasswordRequestInfo[] newArray(int size) {
            return new ModifyPasswordRequestInfo[size];
        }
    };
}
