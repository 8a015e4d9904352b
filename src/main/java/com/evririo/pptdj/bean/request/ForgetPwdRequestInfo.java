/*
 * Request value object carrying a phone number, new password and verification code in addition to
 * the common fields of BaseRequestValueInfo. Parceling appends the three strings after the base
 * fields in that order.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ForgetPwdRequestInfo extends BaseRequestValueInfo {

	/**
	 * 手机号码
	 */
	public String MobilePhone;
	/**
	 * 密码
	 */
	public String Password;
	/**
	 * 验证码
	 */
	public String VerifyCode;

	public ForgetPwdRequestInfo() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(MobilePhone);
		dest.writeString(Password);
		dest.writeString(VerifyCode);
	}

	public static final Parcelable.Creator<ForgetPwdRequestInfo> CREATOR = new Parcelable.Creator<ForgetPwdRequestInfo>() {

		@Override
		public ForgetPwdRequestInfo createFromParcel(Parcel source) {
			return new ForgetPwdRequestInfo(source);
		}

		@Override
		public ForgetPwdRequestInfo[] newArray(int size) {
			return new ForgetPwdRequestInfo[size];
		}
	};

	/**
	 * The strings are read as phone, password, code, mirroring writeToParcel; reordering either
	 * method alone swaps their values.
	 */
	protected ForgetPwdRequestInfo(Parcel in) {
		super(in);
		this.MobilePhone = in.readString();
		this.Password = in.readString();
		this.VerifyCode = in.readString();
	}
}
