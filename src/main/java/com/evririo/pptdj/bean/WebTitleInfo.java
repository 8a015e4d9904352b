/*
 * Parcelable title bar description: a title string between two optional WebActionInfo items, each
 * nested into the same Parcel through its own CREATOR.
 */
package com.evririo.pptdj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WebTitleInfo implements Parcelable {

    public WebActionInfo leftItem;

    public String title;

    public WebActionInfo rightItem;
    public WebTitleInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the item's data and takes null, so a
        // missing side item reads back as null.
        dest.writeParcelable(this.leftItem, flags);
        dest.writeString(this.title);
        dest.writeParcelable(this.rightItem, flags);
    }

    protected WebTitleInfo(Parcel in) {
        // WebActionInfo's class loader resolves that stored name; reads keep the left, title,
        // right order.
        this.leftItem = in.readParcelable(WebActionInfo.class.getClassLoader());
        this.title = in.readString();
        this.rightItem = in.readParcelable(WebActionInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<WebTitleInfo> CREATOR = new Parcelable.Creator<WebTitleInfo>() {
        @Override
        public WebTitleInfo createFromParcel(Parcel source) {
            return new WebTitleInfo(source);
        }

        @Override
        public WebTitleInfo[] newArray(int size) {
            return new WebTitleInfo[size];
        }
    };
}
