/*
 * Holds a login request with a login type, mobile number, password and two third-party ids, and
 * copies it through an Android Parcel. The int LoginType is written first after the superclass,
 * then the four strings, and the Parcel constructor reads them back in that same order.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录请求参数对象
 */

public class LoginRequestInfo extends BaseRequestValueInfo {


    /**
     * 登陆类型
     */
    public int LoginType;

    public String MobileNumber;

    public String Password;



    public String OpenId;

    public String UnionId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null string field is written as null and read back as null, so fields that a login
        // type leaves unset survive the round trip.
        dest.writeInt(this.LoginType);
        dest.writeString(this.MobileNumber);
        dest.writeString(this.Password);
        dest.writeString(this.OpenId);
        dest.writeString(this.UnionId);
    }

    public LoginRequestInfo() {
    }

    protected LoginRequestInfo(Parcel in) {
        super(in);
        this.LoginType = in.readInt();
        this.MobileNumber = in.readString();
        this.Password = in.readString();
        this.OpenId = in.readString();
        this.UnionId = in.readString();
    }

    public static final Parcelable.Creator<LoginRequestInfo> CREATOR = new Parcelable.Creator<LoginRequestInfo>() {
        @Override
        public LoginRequestInfo createFromParcel(Parcel source) {
            return new LoginRequestInfo(source);
        }

        @Override
        public LoginRequestInfo[] newArray(int size) {
            return new LoginRequestInfo[size];
        }
    };
}
