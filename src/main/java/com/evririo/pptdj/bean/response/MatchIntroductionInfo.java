/*
 * Holds one titled content block of a match introduction, with a content type and a sort number.
 * It moves through a Parcel as two strings followed by two ints.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 赛事介绍
 */
public class MatchIntroductionInfo implements Parcelable {

    /**
     * 标题
     */
    public String Title;

    /**
     * 内容
     */
    public String Content;

    /**
     * 内容类型
     */
    public int ContentType;

    /**
     * 排列序号
     */
    public int Sequence;

    public MatchIntroductionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title is written before Content, and the Parcel constructor reads them in that order;
        // swapping either side would put the title text into Content.
        dest.writeString(this.Title);
        dest.writeString(this.Content);
        dest.writeInt(this.ContentType);
        dest.writeInt(this.Sequence);
    }

    protected MatchIntroductionInfo(Parcel in) {
        this.Title = in.readString();
        this.Content = in.readString();
        this.ContentType = in.readInt();
        this.Sequence = in.readInt();
    }

    /**
     * MatchDetailInfo uses this creator to rebuild its MatchDetail list, one block per element.
     */
    public static final Creator<MatchIntroductionInfo> CREATOR = new Creator<MatchIntroductionInfo>() {
        @Override
        public MatchIntroductionInfo createFromParcel(Parcel source) {
            return new MatchIntroductionInfo(source);
        }

        @Override
        public MatchIntroductionInfo[] newArray(int size) {
            return new MatchIntroductionInfo[size];
        }
    };
}
