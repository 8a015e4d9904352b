/*
 * Paged request for one match's results: page size, current page and match id follow the shared
 * base request fields in the parcel, and the protected constructor reads them back in that order
 * for CREATOR.
 */
package com.evririo.pptdj.bean.request.MatchResultListV140;

import android.os.Parcel;
import android.os.Parcelable;

import com.evririo.pptdj.bean.request.BaseRequestValueInfo;

public class MatchResultRequestV140 extends BaseRequestValueInfo {
    /**
     * Defaults to 10, but the parcel constructor always overwrites it with the written value, so
     * the default only applies to instances made with the no-argument constructor.
     */
    public int PageSize = 10;
    public int CurrentPage;
    public long MatchId;

    public MatchResultRequestV140() {
        super();
    }

    protected MatchResultRequestV140(Parcel in) {
        super(in);
        this.PageSize = in.readInt();
        this.CurrentPage = in.readInt();
        this.MatchId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Two ints then a long; the reads must use the same types in the same order, or every
        // later value is read from the wrong bytes.
        dest.writeInt(this.PageSize);
        dest.writeInt(this.CurrentPage);
        dest.writeLong(this.MatchId);
    }

    public static final Parcelable.Creator<MatchResultRequestV140> CREATOR = new Parcelable.Creator<MatchResultRequestV140>() {
        @Override
        public MatchResultRequestV140 createFromParcel(Parcel source) {
            return new MatchResultRequestV140(source);
        }

        @Override
        public MatchResultRequestV140[] newArray(int size) {
            return new MatchResultRequestV140[size];
        }
    };
}
