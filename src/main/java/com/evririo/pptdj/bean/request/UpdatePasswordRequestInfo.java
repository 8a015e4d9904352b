/*
 * Carries the current and new passwords for a password change, and copies them through an Android
 * Parcel after the superclass data.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 修改密码请求参数
 */

public class UpdatePasswordRequestInfo extends BaseRequestValueInfo {

    /**
     * 原密码
     */
    public String SourcePassword;

    /**
     * 新密码
     */
    public String NewPassword;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // SourcePassword is written before NewPassword and read back in that order. Because both
        // are strings, swapping only one side would exchange the two values without any error.
        dest.writeString(this.SourcePassword);
        dest.writeString(this.NewPassword);
    }

    public UpdatePasswordRequestInfo() {
    }

    protected UpdatePasswordRequestInfo(Parcel in) {
        super(in);
        this.SourcePassword = in.readString();
        this.NewPassword = in.readString();
    }

    /**
     * Builds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<UpdatePasswordRequestInfo> CREATOR = new Parcelable.Creator<UpdatePasswordRequestInfo>() {
        @Override
        public UpdatePasswordRequestInfo createFromParcel(Parcel source) {
            return new UpdatePasswordRequestInfo(source);
        }

        @Override
        public UpdatePasswordRequestInfo[] newArray(int size) {
            return new UpdatePasswordRequestInfo[size];
        }
    };
}
