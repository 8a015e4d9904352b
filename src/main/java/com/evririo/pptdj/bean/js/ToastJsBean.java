/*
 * Parcelable wrapper around a single msg string, parceled with writeString and restored with
 * readString.
 */
package com.evririo.pptdj.bean.js;

import android.os.Parcel;
import android.os.Parcelable;

public class ToastJsBean implements Parcelable {
    public String msg;

    public ToastJsBean() {
    }


    /**
     * Returns 0 because the object holds no file descriptors, only one string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
    }

    /**
     * Reads the one string writeToParcel wrote; a null msg comes back as null.
     */
    protected ToastJsBean(Parcel in) {
        this.msg = in.readString();
    }

    public static final Parcelable.Creator<ToastJsBean> CREATOR = new Parcelable.Creator<ToastJsBean>() {
        @Override
        public ToastJsBean createFromParcel(Parcel source) {
            return new ToastJsBean(source);
        }

        @Override
        public ToastJsBean[] newArray(int size) {
            return new ToastJsBean[size];
        }
    };
}
