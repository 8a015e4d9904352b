/*
 * Parcelable request carrying one info id; the base request fields are written and read first,
 * then the id, so the protected constructor used by CREATOR stays in step with writeToParcel.
 */
package com.evririo.pptdj.bean.request.InfoV120;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.bean.request.BaseRequestValueInfo;

public class InfoDetailRequest extends BaseRequestValueInfo {
    public long InfoId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // An unset InfoId goes into the parcel as its default of 0.
        dest.writeLong(this.InfoId);
    }

    public InfoDetailRequest() {
        super();
    }

    protected InfoDetailRequest(Parcel in) {
        super(in);
        this.InfoId = in.readLong();
    }

    public static final Parcelable.Creator<InfoDetailRequest> CREATOR = new Parcelable.Creator<InfoDetailRequest>() {
        @Override
        public InfoDetailRequest createFromParcel(Parcel source) {
            return new InfoDetailRequest(source);
        }

        @Override
        public InfoDetailRequest[] newArray(int size) {
            return new InfoDetailRequest[size];
        }
    };
}
