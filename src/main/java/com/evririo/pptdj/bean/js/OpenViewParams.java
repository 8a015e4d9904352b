/*
 * Parcelable holding two long ids, MatchId and NewsId, and a LinkUrl string, parceled in that
 * order.
 */
package com.evririo.pptdj.bean.js;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenViewParams implements Parcelable {
    public long MatchId;
    public long NewsId;
    public String LinkUrl;

    public OpenViewParams() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Longs go first, then the string; the constructor reads in the same order and types,
        // since a Parcel stores only raw values and cannot detect a mismatch.
        dest.writeLong(this.MatchId);
        dest.writeLong(this.NewsId);
        dest.writeString(this.LinkUrl);
    }

    protected OpenViewParams(Parcel in) {
        // Unset ids arrive as 0 and an unset LinkUrl as null.
        this.MatchId = in.readLong();
        this.NewsId = in.readLong();
        this.LinkUrl = in.readString();
    }

    public static final Parcelable.Creator<OpenViewParams> CREATOR = new Parcelable.Creator<OpenViewParams>() {
        @Override
        public OpenViewParams createFromParcel(Parcel source) {
            return new OpenViewParams(source);
        }

        @Override
        public OpenViewParams[] newArray(int size) {
            return new OpenViewParams[size];
        }
    };
}
