/*
 * Carries a list of detailed matches and copies it through a Parcel as a single typed list.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 主列表 赛事列表
 */
public class MatchList4Address implements Parcelable {

    /**
     * 对象
     */
    public List<MatchDetailInfo> ChildMatchList;

    public MatchList4Address() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element writes its full MatchDetailInfo chain; a null list becomes length -1 and
        // reads back as null.
        dest.writeTypedList(this.ChildMatchList);
    }

    protected MatchList4Address(Parcel in) {
        // Elements must be read with MatchDetailInfo.CREATOR because every written element carries
        // the detail fields, not only the MatchInfo ones.
        this.ChildMatchList = in.createTypedArrayList(MatchDetailInfo.CREATOR);
    }

    public static final Creator<MatchList4Address> CREATOR = new Creator<MatchList4Address>() {
        @Override
        public MatchList4Address createFromParcel(Parcel source) {
            return new MatchList4Address(source);
        }

        @Override
        public MatchList4Address[] newArray(int size) {
            return new MatchList4Address[size];
        }
    };
}
