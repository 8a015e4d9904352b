/*
 * Holds app start-up settings, one boolean flag and twelve strings, and flattens them into an
 * Android Parcel so they can travel between components. writeToParcel and the protected Parcel
 * constructor work as a pair: the constructor must read the fields in the exact order they were
 * written, because a Parcel carries no field names.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInitInfo implements Parcelable {

    /**
     * 是否为高达APP
     * true: 是
     * false: 不是
     */
    public boolean IsGaodaApp;

    /**
     * 金山云AppKey
     */
    public String KsYunAppKey;

    /**
     * 金山云SecretKey
     */
    public String KsYunSecretKey;

    /**
     * 金山云仓库名
     */
    public String KsYunBucketName;

    /**
     * 金山云文件目录地址
     */
    public String KsYunFolderName;

    /**
     * 阿里云推送安卓AppKey
     */
    public String AliCloudPushAndroidAppKey;

    /**
     * 阿里云推送安卓SecretKey
     */
    public String AliCloudPushAndroidSecretKey;

    /**
     * 阿里云推送Ios AppKey
     */
    public String AliCloudPushIosAppKey;

    /**
     * 阿里云推送Ios SecretKey
     */
    public String AliCloudPushIosSecretKey;

    /**
     * 安卓消息通知渠道名
     */
    public String AliCloudPushAndroidNotificationChannel;

    /**
     * 微信mp AppId
     */
    public String MpAppId;

    /**
     * 微信mp Secret
     */
    public String MpSecret;

    /**
     * QQ AppId
     */
    public String QqAppId;

    public AppInitInfo() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as a single byte: 1 for true and 0 for false.
        dest.writeByte(this.IsGaodaApp ? (byte) 1 : (byte) 0);
        // Any of these strings may be null; Parcel records the null and readString returns null
        // for it, so unset values survive the round trip as null.
        dest.writeString(this.KsYunAppKey);
        dest.writeString(this.KsYunSecretKey);
        dest.writeString(this.KsYunBucketName);
        dest.writeString(this.KsYunFolderName);
        dest.writeString(this.AliCloudPushAndroidAppKey);
        dest.writeString(this.AliCloudPushAndroidSecretKey);
        dest.writeString(this.AliCloudPushIosAppKey);
        dest.writeString(this.AliCloudPushIosSecretKey);
        dest.writeString(this.AliCloudPushAndroidNotificationChannel);
        dest.writeString(this.MpAppId);
        dest.writeString(this.MpSecret);
        dest.writeString(this.QqAppId);
    }

    protected AppInitInfo(Parcel in) {
        // Any nonzero byte reads back as true, so a flag written as true gives byte 1, and 1 != 0
        // restores true.
        this.IsGaodaApp = in.readByte() != 0;
        this.KsYunAppKey = in.readString();
        this.KsYunSecretKey = in.readString();
        this.KsYunBucketName = in.readString();
        this.KsYunFolderName = in.readString();
        this.AliCloudPushAndroidAppKey = in.readString();
        this.AliCloudPushAndroidSecretKey = in.readString();
        this.AliCloudPushIosAppKey = in.readString();
        this.AliCloudPushIosSecretKey = in.readString();
        this.AliCloudPushAndroidNotificationChannel = in.readString();
        this.MpAppId = in.readString();
        this.MpSecret = in.readString();
        this.QqAppId = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel; newArray only allocates an empty array of the given size
     * for the framework to fill.
     */
    public static final Creator<AppInitInfo> CREATOR = new Creator<AppInitInfo>() {
        @Override
        public AppInitInfo createFromParcel(Parcel source) {
            return new AppInitInfo(source);
        }

        @Override
        public AppInitInfo[] newArray(int size) {
            return new AppInitInfo[size];
        }
    };
}
