/*
 * Adds no fields of its own, and its Parcel code only passes through to the superclass, so it
 * carries exactly what the superclass writes and reads.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登陆接口响应数据对象
 */
public class LoginRespInfo extends BaseRequestValueInfo {


    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public LoginRespInfo() {
    }

    protected LoginRespInfo(Parcel in) {
        super(in);
    }

    /**
     * The CREATOR lets Android rebuild this type, not the superclass, from a Parcel.
     */
    public static final Parcelable.Creator<LoginRespInfo> CREATOR = new Parcelable.Creator<LoginRespInfo>() {
        @Override
        public LoginRespInfo createFromParcel(Parcel source) {
            return new LoginRespInfo(source);
        }

        @Override
        public LoginRespInfo[] newArray(int size) {
            return new LoginRespInfo[size];
        }
    };
}
