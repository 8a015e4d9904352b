/*
 * Paged user search request: the fields of the base paged request go first, then a nickname, user
 * number and team id, read back in the same order by the protected constructor.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class UserListRequestInfo extends BasePageRequestValueInfo {
	public String NickName;// 昵称
	public long UserNumber;
	public long TeamId;

	public UserListRequestInfo() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// NickName may be null; writeString and readString carry null through, so an unset name
		// stays null after unparceling.
		dest.writeString(this.NickName);
		dest.writeLong(this.UserNumber);
		dest.writeLong(this.TeamId);
	}

	protected UserListRequestInfo(Parcel in) {
		super(in);
		this.NickName = in.readString();
		this.UserNumber = in.readLong();
		this.TeamId = in.readLong();
	}

	public static final Parcelable.Creator<UserListRequestInfo> CREATOR = new Parcelable.Creator<UserListRequestInfo>() {
		@Override
		public UserListRequestInfo createFromParcel(Parcel source) {
			return new UserListRequestInfo(source);
		}

		@Override
		public UserListRequestInfo[] newArray(int size) {
			return new UserListRequestInfo[size];
		}
	};
}
