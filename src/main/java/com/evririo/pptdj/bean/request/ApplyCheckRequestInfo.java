/*
 * Request value object that adds a match id to the shared device, version and login fields
 * inherited from BaseRequestValueInfo, with Parcelable support.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyCheckRequestInfo extends BaseRequestValueInfo{
	/**
	 * 比赛Id
	 */
	public long MatchId;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(MatchId);
	}
	
	public static final Parcelable.Creator<ApplyCheckRequestInfo> CREATOR = new Parcelable.Creator<ApplyCheckRequestInfo>() {

		@Override
		public ApplyCheckRequestInfo createFromParcel(Parcel source) {
			return new ApplyCheckRequestInfo(source);
		}

		@Override
		public ApplyCheckRequestInfo[] newArray(int size) {
			return new ApplyCheckRequestInfo[size];
		}
	};

	public ApplyCheckRequestInfo() {
		super();
	}

	/**
	 * super(in) consumes the base fields first, matching writeToParcel, so MatchId is the last
	 * long in the parcel.
	 */
	protected ApplyCheckRequestInfo(Parcel in) {
		super(in);
		this.MatchId = in.readLong();
	}
}
