/*
 * Parcelable record of an int type and two strings, action and title, used as the left and right
 * items of WebTitleInfo.
 */
package com.evririo.pptdj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WebActionInfo implements Parcelable {
    public int type;
    public String action;
    public String title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first with writeInt, then the two strings; the reading constructor mirrors
        // this order and these types, since reading a string where an int was written corrupts all
        // later fields.
        dest.writeInt(this.type);
        dest.writeString(this.action);
        dest.writeString(this.title);
    }

    public WebActionInfo() {
    }

    protected WebActionInfo(Parcel in) {
        this.type = in.readInt();
        this.action = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<WebActionInfo> CREATOR = new Parcelable.Creator<WebActionInfo>() {
        @Override
        public WebActionInfo createFromParcel(Parcel source) {
            return new WebActionInfo(source);
        }

        @Override
        public WebActionInfo[] newArray(int size) {
            return new WebActionInfo[size];
        }
    };
}
