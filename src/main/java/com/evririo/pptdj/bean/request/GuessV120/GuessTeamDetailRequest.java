/*
 * Parcelable request holding a single team id after the shared base request fields; writeToParcel
 * and the protected constructor mirror each other so CREATOR can rebuild an instance.
 */
package com.evririo.pptdj.bean.request.GuessV120;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.bean.request.BaseRequestValueInfo;

public class GuessTeamDetailRequest extends BaseRequestValueInfo {
    public GuessTeamDetailRequest() {
        super();
    }

    public long TeamId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written right after the base fields, and read back at the same point by the protected
        // constructor; adding a field means adding it in the same position in both.
        dest.writeLong(this.TeamId);
    }

    protected GuessTeamDetailRequest(Parcel in) {
        super(in);
        this.TeamId = in.readLong();
    }

    public static final Parcelable.Creator<GuessTeamDetailRequest> CREATOR = new Parcelable.Creator<GuessTeamDetailRequest>() {
        @Override
        public GuessTeamDetailRequest createFromParcel(Parcel source) {
            return new GuessTeamDetailRequest(source);
        }

        @Override
        public GuessTeamDetailRequest[] newArray(int size) {
            return new GuessTeamDetailRequest[size];
        }
    };
}
