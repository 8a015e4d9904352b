/*
 * Parcelable wrapper around a single long matchId, written and read with writeLong and readLong.
 */
package com.evririo.pptdj.bean.js;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyMatchJsBean implements Parcelable {
    /**
     * Defaults to 0 until set; a freshly built instance parcels and unparcels as 0.
     */
    public long matchId;

    public ApplyMatchJsBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.matchId);
    }

    /**
     * Reads exactly the one long writeToParcel wrote, so adding a field means updating both
     * methods in the same order.
     */
    protected ApplyMatchJsBean(Parcel in) {
        this.matchId = in.readLong();
    }

    public static final Parcelable.Creator<ApplyMatchJsBean> CREATOR = new Parcelable.Creator<ApplyMatchJsBean>() {
        @Override
        public ApplyMatchJsBean createFromParcel(Parcel source) {
            return new ApplyMatchJsBean(source);
        }

        @Override
        public ApplyMatchJsBean[] newArray(int size) {
            return new ApplyMatchJsBean[size];
        }
    };
}
