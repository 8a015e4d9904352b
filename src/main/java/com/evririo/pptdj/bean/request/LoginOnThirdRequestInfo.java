/*
 * Holds third-party login details, such as an OpenID, name, gender, photo, third-party type and
 * several tokens, and copies them through an Android Parcel. writeToParcel and the Parcel
 * constructor walk the nine fields in the same order after the superclass. Subclasses such as the
 * phone login request add their own fields after these.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第三方登录所携带的参数对象
 */

public class LoginOnThirdRequestInfo extends BaseRequestValueInfo {

    /**
     * 微信OpenId
     */
    public String OpenID;

    /**
     * 用户名
     */
    public String UserName;

    /**
     * 性别
     */
    public int Gender;

    /**
     * 用户图像
     */
    public String Photo;

    /**
     * 第三方类型
     */
    public int ThirdType;

    /**
     * 阿里用户信息
     */
    public String UID;

    /**
     * QQunionid
     */
    public String QQUnique;

    /**
     * 友盟Token
     */
    public String VistorToken;

    /**
     * 阿里授权Token
     */
    public String AliKey;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.OpenID);
        dest.writeString(this.UserName);
        // Gender and ThirdType go out as ints between strings, so changing either type also means
        // changing the matching readInt call, or every later field is misread.
        dest.writeInt(this.Gender);
        dest.writeString(this.Photo);
        dest.writeInt(this.ThirdType);
        dest.writeString(this.UID);
        dest.writeString(this.QQUnique);
        dest.writeString(this.VistorToken);
        dest.writeString(this.AliKey);
    }

    public LoginOnThirdRequestInfo() {
    }

    protected LoginOnThirdRequestInfo(Parcel in) {
        // super(in) must run first because the superclass wrote its data before these fields.
        super(in);
        this.OpenID = in.readString();
        this.UserName = in.readString();
        this.Gender = in.readInt();
        this.Photo = in.readString();
        this.ThirdType = in.readInt();
        this.UID = in.readString();
        this.QQUnique = in.readString();
        this.VistorToken = in.readString();
        this.AliKey = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<LoginOnThirdRequestInfo> CREATOR = new Parcelable.Creator<LoginOnThirdRequestInfo>() {
        @Override
        public LoginOnThirdRequestInfo createFromParcel(Parcel source) {
            return new LoginOnThirdRequestInfo(source);
        }

        @Override
        public LoginOnThirdRequestInfo[] newArray(int size) {
            return new LoginOnThirdRequestInfo[size];
        }
    };
}
