/*
 * Holds a mobile number, password and verification code for a password reset, and copies them
 * through an Android Parcel after the superclass data.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 重置密码请求参数
 */

public class ResetPasswordRequestInfo extends BaseRequestValueInfo {

    /**
     * 手机号
     */
    public String MobileNumber;

    /**
     * 密码
     */
    public String Password;



    public String VerifyCode;







    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The three strings are written in the order MobileNumber, Password, VerifyCode. Since
        // they share a type, a mismatched read order would hand, say, the code to Password without
        // any error.
        dest.writeString(this.MobileNumber);
        dest.writeString(this.Password);
        dest.writeString(this.VerifyCode);

    }

    public ResetPasswordRequestInfo() {
    }

    protected ResetPasswordRequestInfo(Parcel in) {
        super(in);
        this.MobileNumber = in.readString();
        this.Password = in.readString();
        this.VerifyCode = in.readString();

    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ResetPasswordRequestInfo> CREATOR = new Parcelable.Creator<ResetPasswordRequestInfo>() {
        @Override
        public ResetPasswordRequestInfo createFromParcel(Parcel source) {
            return new ResetPasswordRequestInfo(source);
        }

        @Override
        public ResetPasswordRequestInfo[] newArray(int size) {
            return new ResetPasswordRequestInfo[size];
        }
    };
}
