/*
 * Request value object for a team join application, holding the target team id and a free-text
 * reason on top of the common fields from BaseRequestValueInfo. Parceling writes the base fields,
 * then TeamId, then ApplyReason.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyJoinTeamRequestInfo extends BaseRequestValueInfo{
	public long TeamId;
	/**
	 * 申请理由
	 */
	public String ApplyReason;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(TeamId);
		dest.writeString(ApplyReason);
	}
	
	public static final Parcelable.Creator<ApplyJoinTeamRequestInfo> CREATOR = new Parcelable.Creator<ApplyJoinTeamRequestInfo>() {

		@Override
		public ApplyJoinTeamRequestInfo createFromParcel(Parcel source) {
			return new ApplyJoinTeamRequestInfo(source);
		}

		@Override
		public ApplyJoinTeamRequestInfo[] newArray(int size) {
			return new ApplyJoinTeamRequestInfo[size];
		}
	};

	public ApplyJoinTeamRequestInfo() {
		super();
	}

	/**
	 * The order here must stay base fields, TeamId, ApplyReason to match writeToParcel.
	 */
	protected ApplyJoinTeamRequestInfo(Parcel in) {
		super(in);
		this.TeamId = in.readLong();
		this.ApplyReason = in.readString();
	}
}
