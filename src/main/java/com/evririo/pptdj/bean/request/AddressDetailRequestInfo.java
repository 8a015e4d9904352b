/*
 * Request value object carrying a MatchId on top of the common device and user fields from
 * BaseRequestValueInfo, and passable between components as a Parcelable.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressDetailRequestInfo extends BaseRequestValueInfo{
	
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

	public static final Parcelable.Creator<AddressDetailRequestInfo> CREATOR = new Parcelable.Creator<AddressDetailRequestInfo>() {

		@Override
		public AddressDetailRequestInfo createFromParcel(Parcel source) {
			return new AddressDetailRequestInfo(source);
		}

		@Override
		public AddressDetailRequestInfo[] newArray(int size) {
			return new AddressDetailRequestInfo[size];
		}
	};

	public AddressDetailRequestInfo() {
		super();
	}

	/**
	 * Base fields come first because writeToParcel calls super before writing MatchId; the read
	 * order must mirror that.
	 */
	protected AddressDetailRequestInfo(Parcel in) {
		super(in);
		this.MatchId = in.readLong();
	}
}
