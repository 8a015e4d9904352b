/*
 * Holds registration input (a mobile number, password, verification code and registration type)
 * and copies it through an Android Parcel. The three strings are written before the int RegType,
 * after the superclass data, and the Parcel constructor reads them in that same order.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 注册接口请求参数
 */

public class RegisterRequestInfo extends BaseRequestValueInfo {

    /**
     * 手机号
     */
    public String MobileNumber;

    /**
     * 密码
     */
    public String Password;



    public String VerifyCode;

    /**
     * 注册类型
     */
    public int RegType;




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.MobileNumber);
        dest.writeString(this.Password);
        dest.writeString(this.VerifyCode);
        // RegType is last both here and in the constructor, so a field added later must go at the
        // same position in both methods.
        dest.writeInt(this.RegType);
    }

    public RegisterRequestInfo() {
    }

    protected RegisterRequestInfo(Parcel in) {
        super(in);
        this.MobileNumber = in.readString();
        this.Password = in.readString();
        this.VerifyCode = in.readString();
        this.RegType = in.readInt();
    }

    public static final Parcelable.Creator<RegisterRequestInfo> CREATOR = new Parcelable.Creator<RegisterRequestInfo>() {
        @Override
        public RegisterRequestInfo createFromParcel(Parcel source) {
            return new RegisterRequestInfo(source);
        }

        @Override
        public RegisterRequestInfo[] newArray(int size) {
            return new RegisterRequestInfo[size];
        }
    };
}
