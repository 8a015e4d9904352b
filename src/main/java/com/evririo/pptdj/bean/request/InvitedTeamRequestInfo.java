/*
 * Request value object naming an invited user and a team, built on BaseRequestValueInfo. Its
 * parcel form holds only InvitedUserId and TeamId, without the base fields.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class InvitedTeamRequestInfo extends BaseRequestValueInfo{
	/**
	 * 被邀请人用户Id
	 */
	public long InvitedUserId;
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
		dest.writeLong(InvitedUserId);
		dest.writeLong(TeamId);
	}
	
	public InvitedTeamRequestInfo() {
		super();
	}
	
	public static final Parcelable.Creator<InvitedTeamRequestInfo> CREATOR = new Parcelable.Creator<InvitedTeamRequestInfo>() {

		@Override
		public InvitedTeamRequestInfo createFromParcel(Parcel source) {
			return new InvitedTeamRequestInfo(source);
		}

		@Override
		public InvitedTeamRequestInfo[] newArray(int size) {
			return new InvitedTeamRequestInfo[size];
		}
	};
	
	/**
	 * With no explicit super call, the base no-argument constructor runs first and fills the base
	 * fields from the current app state rather than from the parcel.
	 */
	protected InvitedTeamRequestInfo(Parcel in) {
		this.InvitedUserId = in.readLong();
		this.TeamId = in.readLong();
	}
}
