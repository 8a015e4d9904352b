/*
 * Holds the Msg and Code fields Gson fills from every server reply; ApiServiceHelp.applySchedulers
 * turns a Code other than 200 into an ApiThrowable.
 */
package com.base.connect.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of every server reply: {"Code":int,"Msg":string,...}. Subclasses add the data.
 */
public class BaseResultWrapper implements Parcelable {

    @SerializedName("Msg")
    public String msg;
    @SerializedName("Code")
    public int code;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A reader of this parcel has to read msg first, then code.
        dest.writeString(this.msg);
        dest.writeInt(this.code);
    }
}
