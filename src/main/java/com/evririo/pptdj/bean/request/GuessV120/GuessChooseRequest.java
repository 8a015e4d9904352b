/*
 * Wraps a guess id and a selected team id in a parcelable request on top of the shared base
 * request. The base fields are written first, and the protected constructor reads everything back
 * in the same order, which CREATOR relies on.
 */
package com.evririo.pptdj.bean.request.GuessV120;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.bean.request.BaseRequestValueInfo;

public class GuessChooseRequest extends BaseRequestValueInfo {
    public long GuessId;
    public long SelectTeamId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Both fields are longs, so swapping their order here or in the constructor would raise no
        // error but would put each id in the other field.
        dest.writeLong(this.GuessId);
        dest.writeLong(this.SelectTeamId);
    }

    public GuessChooseRequest() {
        super();
    }

    protected GuessChooseRequest(Parcel in) {
        super(in);
        this.GuessId = in.readLong();
        this.SelectTeamId = in.readLong();
    }

    public static final Parcelable.Creator<GuessChooseRequest> CREATOR = new Parcelable.Creator<GuessChooseRequest>() {
        @Override
        public GuessChooseRequest createFromParcel(Parcel source) {
            return new GuessChooseRequest(source);
        }

        @Override
        public GuessChooseRequest[] newArray(int size) {
            return new GuessChooseRequest[size];
        }
    };
}
