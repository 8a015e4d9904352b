/*
 * Parcelable request that pairs a login type with a phone number and verify code and with
 * third-party identity and profile strings. After the base request fields, writeToParcel and the
 * protected constructor handle the int first and then six strings, in an order that differs from
 * the field declarations.
 */
package com.evririo.pptdj.bean.request.ThirdLoginV140;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.bean.request.BaseRequestValueInfo;

public class BindPhoneRequestInfo extends BaseRequestValueInfo {
    public int LoginType;
    public String MobileNumber;
    public String UnionId;
    public String VerifyCode;
    public String NickName;
    public String OpenId;
    public String ThirdHeadImgUrl;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.LoginType);
        // Strings follow the order MobileNumber, OpenId, NickName, VerifyCode, UnionId,
        // ThirdHeadImgUrl. Since all are strings, a mismatch with the reads would swap values
        // without any error, so a new field must go at the same position in both methods.
        dest.writeString(this.MobileNumber);
        dest.writeString(this.OpenId);
        dest.writeString(this.NickName);
        dest.writeString(this.VerifyCode);
        dest.writeString(this.UnionId);
        dest.writeString(this.ThirdHeadImgUrl);
    }

    public BindPhoneRequestInfo() {
        super();
    }

    protected BindPhoneRequestInfo(Parcel in) {
        super(in);
        // Read in the same order as writeToParcel writes
        this.LoginType = in.readInt();
        this.MobileNumber = in.readString();
        this.OpenId = in.readString();
        this.NickName = in.readString();
        this.VerifyCode = in.readString();
        this.UnionId = in.readString();
        this.ThirdHeadImgUrl = in.readString();
    }

    public static final Parcelable.Creator<BindPhoneRequestInfo> CREATOR = new Parcelable.Creator<BindPhoneRequestInfo>() {
        @Override
        public BindPhoneRequestInfo createFromParcel(Parcel source) {
            return new BindPhoneRequestInfo(source);
        }

        @Override
        public BindPhoneRequestInfo[] newArray(int size) {
            return new BindPhoneRequestInfo[size];
        }
    };
}
