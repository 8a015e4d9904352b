/*
 * Parcelable request carrying a login type plus a code and a state string after the shared base
 * request fields, rebuilt through CREATOR by the protected constructor.
 */
package com.evririo.pptdj.bean.request.ThirdLoginV140;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.bean.request.BaseRequestValueInfo;

public class ThirdLoginRequestInfo extends BaseRequestValueInfo {
    public int LoginType;
    public String Code;
    public String State;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as int, then Code, then State; the protected constructor reads in this exact
        // order, and a null Code or State stays null because Parcel's string methods carry null
        // through.
        dest.writeInt(this.LoginType);
        dest.writeString(this.Code);
        dest.writeString(this.State);
    }

    public ThirdLoginRequestInfo() {
        super();
    }

    protected ThirdLoginRequestInfo(Parcel in) {
        super(in);
        this.LoginType = in.readInt();
        this.Code = in.readString();
        this.State = in.readString();
    }

    public static final Parcelable.Creator<ThirdLoginRequestInfo> CREATOR = new Parcelable.Creator<ThirdLoginRequestInfo>() {
        @Override
        public ThirdLoginRequestInfo createFromParcel(Parcel source) {
            return new ThirdLoginRequestInfo(source);
        }

        @Override
        public ThirdLoginRequestInfo[] newArray(int size) {
            return new ThirdLoginRequestInfo[size];
        }
    };


}
