/*
 * Parcelable wrapper around one url string, copied to and from a Parcel with writeString and
 * readString.
 */
package com.evririo.pptdj.bean.js;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenBrowserJsBean implements Parcelable {
    /**
     * Stays null until assigned; a null url is parceled and read back as null, with no check that
     * the text is a valid URL.
     */
    public String url;

    public OpenBrowserJsBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    protected OpenBrowserJsBean(Parcel in) {
        this.url = in.readString();
    }

    public static final Parcelable.Creator<OpenBrowserJsBean> CREATOR = new Parcelable.Creator<OpenBrowserJsBean>() {
        @Override
        public OpenBrowserJsBean createFromParcel(Parcel source) {
            return new OpenBrowserJsBean(source);
        }

        @Override
        public OpenBrowserJsBean[] newArray(int size) {
            return new OpenBrowserJsBean[size];
        }
    };
}
