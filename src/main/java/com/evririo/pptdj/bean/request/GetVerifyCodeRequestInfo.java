/*
 * Request value object asking for a verification code, holding the phone number and an int scene
 * alongside the common fields of BaseRequestValueInfo, with Parcelable support.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetVerifyCodeRequestInfo extends BaseRequestValueInfo{
	/**
	 * 电话号码
	 */
	public String MobileNumber;
	/**
	 * 验证码场景
	 */
	public int Scene;

	public GetVerifyCodeRequestInfo() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(MobileNumber);
		dest.writeInt(Scene);
	}
	
	public static final Parcelable.Creator<GetVerifyCodeRequestInfo> CREATOR = new Parcelable.Creator<GetVerifyCodeRequestInfo>() {
		
		@Override
		public GetVerifyCodeRequestInfo createFromParcel(Parcel source) {
			return new GetVerifyCodeRequestInfo(source);
		}

		@Override
		public GetVerifyCodeRequestInfo[] newArray(int size) {
			return new GetVerifyCodeRequestInfo[size];
		}
	};
	
	/**
	 * Reads the phone number as a string and then Scene as an int after the base fields, matching
	 * the types and order writeToParcel uses.
	 */
	protected GetVerifyCodeRequestInfo(Parcel in) {
		super(in);
		this.MobileNumber = in.readString();
		this.Scene = in.readInt();
	}
}
