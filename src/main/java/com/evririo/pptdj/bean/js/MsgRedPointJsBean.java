/*
 * Parcelable set of four long ids, two unread and two read, for notices and letters, each 0 until
 * assigned.
 */
package com.evririo.pptdj.bean.js;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgRedPointJsBean implements Parcelable {

    public long UnreadNoticeId;

    public long UnreadLetterId;

    public long ReadNoticeId;

    public long ReadLetterId;

    public MsgRedPointJsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is UnreadNoticeId, UnreadLetterId, ReadNoticeId, ReadLetterId; since all four are
        // longs, a mismatch with the reading constructor raises no error and just moves ids into
        // the wrong fields.
        dest.writeLong(this.UnreadNoticeId);
        dest.writeLong(this.UnreadLetterId);
        dest.writeLong(this.ReadNoticeId);
        dest.writeLong(this.ReadLetterId);
    }

    /**
     * Reads back the four longs in the same sequence writeToParcel used.
     */
    protected MsgRedPointJsBean(Parcel in) {
        this.UnreadNoticeId = in.readLong();
        this.UnreadLetterId = in.readLong();
        this.ReadNoticeId = in.readLong();
        this.ReadLetterId = in.readLong();
    }

    public static final Parcelable.Creator<MsgRedPointJsBean> CREATOR = new Parcelable.Creator<MsgRedPointJsBean>() {
        @Override
        public MsgRedPointJsBean createFromParcel(Parcel source) {
            return new MsgRedPointJsBean(source);
        }

        @Override
        public MsgRedPointJsBean[] newArray(int size) {
            return new MsgRedPointJsBean[size];
        }
    };
}
