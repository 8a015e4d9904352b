package com.evririo.pptdj.bean.response.InfoV120;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资讯条目，InformationType 1：新闻，2：视频
 */
public class InfoDetail implements Parcelable {

    private int Id;
    private String Title;
    private int InformationType;
    private String InfoImgUrl;
    private String VideoUrl;
    private int ReadCount;

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public int getInformationType() {
        return InformationType;
    }

    public String getInfoImgUrl() {
        return InfoImgUrl;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public int getReadCount() {
        return ReadCount;
    }

    public void setReadCount(int ReadCount) {
        this.ReadCount = ReadCount;
    }

    public InfoDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Title);
        dest.writeInt(this.InformationType);
        dest.writeString(this.InfoImgUrl);
        dest.writeString(this.VideoUrl);
        dest.writeInt(this.ReadCount);
    }

    protected InfoDetail(Parcel in) {
        this.Id = in.readInt();
        this.Title = in.readString();
        this.InformationType = in.readInt();
        this.InfoImgUrl = in.readString();
        this.VideoUrl = in.readString();
        this.ReadCount = in.readInt();
    }

    public static final Creator<InfoDetail> CREATOR = new Creator<InfoDetail>() {
        @Override
        public InfoDetail createFromParcel(Parcel source) {
            return new InfoDetail(source);
        }

        @Override
        public InfoDetail[] newArray(int size) {
            return new InfoDetail[size];
        }
    };
}
