/*
 * Parcelable set of three strings, title, msg and buttonTitle, copied into and out of a Parcel
 * field by field.
 */
package com.evririo.pptdj.bean.js;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowAlertJsBean implements Parcelable {

    public String title;
    public String msg;
    public String buttonTitle;

    public ShowAlertJsBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order title, msg, buttonTitle must match the reading constructor; all three are strings,
        // so a reorder swaps texts without any error.
        dest.writeString(this.title);
        dest.writeString(this.msg);
        dest.writeString(this.buttonTitle);
    }

    protected ShowAlertJsBean(Parcel in) {
        // Any field left null on the writing side reads back as null here.
        this.title = in.readString();
        this.msg = in.readString();
        this.buttonTitle = in.readString();
    }

    public static final Parcelable.Creator<ShowAlertJsBean> CREATOR = new Parcelable.Creator<ShowAlertJsBean>() {
        @Override
        public ShowAlertJsBean createFromParcel(Parcel source) {
            return new ShowAlertJsBean(source);
        }

        @Override
        public ShowAlertJsBean[] newArray(int size) {
            return new ShowAlertJsBean[size];
        }
    };
}
