/*
 * Request value object that adds an int AdvertPosition to the shared fields of
 * BaseRequestValueInfo and is parcelable.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GgRequestInfo extends BaseRequestValueInfo{
	public int AdvertPosition;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(AdvertPosition);
	}
	
	public static final Parcelable.Creator<GgRequestInfo> CREATOR = new Parcelable.Creator<GgRequestInfo>() {

		@Override
		public GgRequestInfo createFromParcel(Parcel source) {
			return new GgRequestInfo(source);
		}

		@Override
		public GgRequestInfo[] newArray(int size) {
			return new GgRequestInfo[size];
		}
	};

	public GgRequestInfo() {
		super();
	}

	/**
	 * AdvertPosition is the last int written after the base fields, so it is read after super(in).
	 */
	protected GgRequestInfo(Parcel in) {
		super(in);
		this.AdvertPosition = in.readInt();
	}
}
