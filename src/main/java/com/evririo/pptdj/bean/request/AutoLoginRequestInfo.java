/*
 * Request value object carrying a stored login token, added after the common device and user
 * fields of BaseRequestValueInfo, and parcelable for passing between components.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoLoginRequestInfo extends BaseRequestValueInfo {

	/**
	 * 自动登录凭证
	 */
	public String LoginToken;

	public AutoLoginRequestInfo() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(LoginToken);
	}

	public static final Parcelable.Creator<AutoLoginRequestInfo> CREATOR = new Parcelable.Creator<AutoLoginRequestInfo>() {

		@Override
		public AutoLoginRequestInfo createFromParcel(Parcel source) {
			return new AutoLoginRequestInfo(source);
		}

		@Override
		public AutoLoginRequestInfo[] newArray(int size) {
			return new AutoLoginRequestInfo[size];
		}
	};

	/**
	 * The token is the last string in the parcel and is read after super(in) consumes the base
	 * fields in writeToParcel's order.
	 */
	protected AutoLoginRequestInfo(Parcel in) {
		super(in);
		this.LoginToken = in.readString();
	}
}
