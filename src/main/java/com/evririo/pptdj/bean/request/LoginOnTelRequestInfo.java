/*
 * Extends the third-party login request with a phone number and password, and copies all of it
 * through an Android Parcel. Both directions let the superclass handle its part first, then Tel
 * followed by Password, so the reads line up with the writes.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 手机号登录请求参数
 */

public class LoginOnTelRequestInfo extends LoginOnThirdRequestInfo{

    /**
     * 手机号
     */
    public String Tel;

    /**
     * 密码
     */
    public String Password;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Tel);
        dest.writeString(this.Password);
    }

    public LoginOnTelRequestInfo() {
    }

    protected LoginOnTelRequestInfo(Parcel in) {
        super(in);
        // The read order must match writeToParcel exactly: Tel, then Password, both as strings.
        this.Tel = in.readString();
        this.Password = in.readString();
    }

    public static final Parcelable.Creator<LoginOnTelRequestInfo> CREATOR = new Parcelable.Creator<LoginOnTelRequestInfo>() {
        @Override
        public LoginOnTelRequestInfo createFromParcel(Parcel source) {
            return new LoginOnTelRequestInfo(source);
        }

        @Override
        public LoginOnTelRequestInfo[] newArray(int size) {
            return new LoginOnTelRequestInfo[size];
        }
    };
}
