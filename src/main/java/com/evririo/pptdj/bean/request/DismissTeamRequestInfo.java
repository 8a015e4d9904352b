/*
 * Request value object that adds a single team id to the shared fields of BaseRequestValueInfo and
 * supports Parcelable transfer.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class DismissTeamRequestInfo extends BaseRequestValueInfo{
	/**
	 * 球队Id
	 */
	public long TeamId;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(TeamId);
	}
	
	public static final Parcelable.Creator<DismissTeamRequestInfo> CREATOR = new Parcelable.Creator<DismissTeamRequestInfo>() {
		
		@Override
		public DismissTeamRequestInfo createFromParcel(Parcel source) {
			return new DismissTeamRequestInfo(source);
		}

		@Override
		public DismissTeamRequestInfo[] newArray(int size) {
			return new DismissTeamRequestInfo[size];
		}
	};

	public DismissTeamRequestInfo() {
		super();
	}
	
	/**
	 * TeamId follows the base fields in the parcel, so it must be read after super(in), just as
	 * writeToParcel writes it.
	 */
	protected DismissTeamRequestInfo(Parcel in) {
		super(in);
		this.TeamId = in.readLong();
	}
}
