/*
 * Parcelable wrapper around one url string, written by writeToParcel and restored by the protected
 * constructor.
 */
package com.evririo.pptdj.bean.js;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenWebViewJsBean implements Parcelable {
    public String url;

    public OpenWebViewJsBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also accepts null, so an instance whose url was never set round-trips as
        // null; the value is not checked or normalized.
        dest.writeString(this.url);
    }

    protected OpenWebViewJsBean(Parcel in) {
        this.url = in.readString();
    }

    public static final Parcelable.Creator<OpenWebViewJsBean> CREATOR = new Parcelable.Creator<OpenWebViewJsBean>() {
        @Override
        public OpenWebViewJsBean createFromParcel(Parcel source) {
            return new OpenWebViewJsBean(source);
        }

        @Override
        public OpenWebViewJsBean[] newArray(int size) {
            return new OpenWebViewJsBean[size];
        }
    };
}
