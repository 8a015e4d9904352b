/*
 * Request value object naming a team and the member to remove from it, on top of the common fields
 * of BaseRequestValueInfo, with Parcelable support.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class KickTeamRequestInfo extends BaseRequestValueInfo{
	/**
	 * 球队Id
	 */
	public long TeamId;
	/**
	 *  被踢用户Id
	 */
	public long MemberUserId;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(TeamId);
		dest.writeLong(MemberUserId);
	}
	
	public static final Parcelable.Creator<KickTeamRequestInfo> CREATOR = new Parcelable.Creator<KickTeamRequestInfo>() {

		@Override
		public KickTeamRequestInfo createFromParcel(Parcel source) {
			return new KickTeamRequestInfo(source);
		}

		@Override
		public KickTeamRequestInfo[] newArray(int size) {
			return new KickTeamRequestInfo[size];
		}
	};

	public KickTeamRequestInfo() {
		super();
	}

	/**
	 * Reads TeamId before MemberUserId after the base fields. Both are longs, so a swapped order
	 * would raise no error at runtime but would exchange the ids.
	 */
	protected KickTeamRequestInfo(Parcel in) {
		super(in);
		this.TeamId = in.readLong();
		this.MemberUserId = in.readLong();
	}
}
