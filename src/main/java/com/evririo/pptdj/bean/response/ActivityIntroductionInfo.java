/*
 * Carries one ordered piece of activity introduction content and lets Android copy it through a
 * Parcel. writeToParcel and the Parcel constructor move the three fields in the same order, so the
 * two must change together.
 */
package com.evririo.pptdj.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityIntroductionInfo implements Parcelable {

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

    public ActivityIntroductionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is content, type, sequence; the Parcel constructor reads in exactly this
        // order, and any mismatch would shift every later value.
        dest.writeString(this.Content);
        dest.writeInt(this.ContentType);
        dest.writeInt(this.Sequence);
    }

    protected ActivityIntroductionInfo(Parcel in) {
        this.Content = in.readString();
        this.ContentType = in.readInt();
        this.Sequence = in.readInt();
    }

    /**
     * Android finds this public static field by name when it rebuilds the object from a Parcel.
     */
    public static final Creator<ActivityIntroductionInfo> CREATOR = new Creator<ActivityIntroductionInfo>() {
        @Override
        public ActivityIntroductionInfo createFromParcel(Parcel source) {
            return new ActivityIntroductionInfo(source);
        }

        @Override
        public ActivityIntroductionInfo[] newArray(int size) {
            return new ActivityIntroductionInfo[size];
        }
    };
}
