/*
 * Request value object holding a team name, logo and team id on top of the common fields of
 * BaseRequestValueInfo, parcelable for passing between components.
 */
package com.evririo.pptdj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateTeamRequestInfo extends BaseRequestValueInfo{

	public String TeamName;
	/**
	 * 球队头像
	 */
	public String TeamLogo;
	/**
	 * 球队id
	 */
	public long TeamId;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(TeamName);
		dest.writeString(TeamLogo);
		dest.writeLong(TeamId);
	}
	
	public static final Parcelable.Creator<CreateTeamRequestInfo> CREATOR = new Parcelable.Creator<CreateTeamRequestInfo>() {
		
		@Override
		public CreateTeamRequestInfo createFromParcel(Parcel source) {
			return new CreateTeamRequestInfo(source);
		}

		@Override
		public CreateTeamRequestInfo[] newArray(int size) {
			return new CreateTeamRequestInfo[size];
		}
	};

	public CreateTeamRequestInfo() {
		super();
	}

	/**
	 * Reads the base fields via super(in), then TeamName, TeamLogo and TeamId, the same order
	 * writeToParcel writes them; changing either side alone shifts every later value.
	 */
	protected CreateTeamRequestInfo(Parcel in) {
		super(in);
		this.TeamName = in.readString();
		this.TeamLogo = in.readString();
		this.TeamId = in.readLong();
	}
}
